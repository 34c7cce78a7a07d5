/*
 * Starts a context from lifecycle-context.xml and checks that its ConstantHolder is loaded on
 * start and emptied when the context closes.
 */
package com.welrilia.common.web.listener;

import com.welrilia.common.constholder.ConstantHolder;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class StartupListenerExecutorTest {

    @Test
    public void lifecycleBeansStartAndStopWithContext() {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("lifecycle-context.xml");
        ConstantHolder holder = context.getBean(ConstantHolder.class);
        assertNotNull(holder.getConstJson("site"));
        context.close();
        // After close the whole map is gone, just as after an explicit destroy.
        assertNull(holder.getConstJson());
    }

}
