/*
 * Tests converter support through a reader whose no-argument methods carry Converter and all call
 * resolve on the same data. JSON and XML texts become User beans, and date texts become a Date by
 * the pattern that fits them. A text that fits no pattern fails with ParseException, and empty or
 * null input gives a fresh User, or a date close to now.
 */
package com.welrilia.common.bean.convert;

import com.welrilia.common.bean.convert.annotation.Converter;
import com.welrilia.common.bean.convert.impl.Json2Bean;
import com.welrilia.common.bean.convert.impl.String2Date;
import com.welrilia.common.bean.convert.impl.Xml2Bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ConvertSupportTest {

    /**
     * Public fields and the implicit no-argument constructor let both fastjson and JAXB fill it;
     * the root name user matches the XML texts tested below.
     */
    @XmlRootElement(name = "user")
    public static class User {
        public String name;
        public int age;
    }

    /**
     * A caller as the library expects one: no-argument methods carrying Converter.
     */
    public static class UserReader implements ConvertSupport {

        private final Object data;

        UserReader(Object data) {
            this.data = data;
        }

        /**
         * All three methods make the same resolve call; only the Converter annotation differs, so
         * the result type and conversion must follow from it.
         */
        @Converter(type = Json2Bean.class, result = User.class)
        public User json() throws Exception {
            return resolve(data);
        }

        @Converter(type = Xml2Bean.class, result = User.class)
        public User xml() throws Exception {
            return resolve(data);
        }

        @Converter(type = String2Date.class)
        public Date date() throws Exception {
            return resolve(data);
        }
    }

    @Test
    public void jsonTextBecomesBean() throws Exception {
        User user = new UserReader("{\"name\":\"Tom\",\"age\":30}").json();
        assertEquals("Tom", user.name);
        assertEquals(30, user.age);
    }

    @Test
    public void xmlTextBecomesBean() throws Exception {
        User user = new UserReader("<user><name>Ann</name><age>41</age></user>").xml();
        assertEquals("Ann", user.name);
        assertEquals(41, user.age);
    }

    @Test
    public void dateTextBecomesDateByTheFittingPattern() throws Exception {
        // Both expected values are parsed in the default time zone, the same zone the converted
        // dates are compared in.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-05-06 07:08:09"),
                new UserReader("2024-05-06 07:08:09").date());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2024-05-06"), new UserReader("2024-05-06").date());
    }

    @Test(expected = ParseException.class)
    public void dateTextOfNoPatternFails() throws Exception {
        // Day, month and year separated by slashes fit none of the tried patterns, so a
        // ParseException must escape date().
        new UserReader("06/05/2024").date();
    }

    @Test
    public void emptyAndNullInputGiveFreshInstanceOrNow() throws Exception {
        // An empty text and null must behave alike: a new User with no name, and a Date within
        // five seconds of the current time.
        for (Object input : new Object[]{"", null}) {
            assertNull(new UserReader(input).json().name);
            assertNull(new UserReader(input).xml().name);
            assertTrue(System.currentTimeMillis() - new UserReader(input).date().getTime() < 5000);
        }
    }

}
