/*
 * Loads the constant classes of one test package into a ConstantHolder and checks the map it
 * builds. The interface named site and the classes Limits and Level are found by key; entries can
 * be replaced, an empty key is not stored, and destroy clears everything. The same lookups are
 * repeated for the Cglib, Javassist and Asm setter ways.
 */
package com.welrilia.common.constholder;

import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ConstantHolderTest {

    /**
     * setterWay is set only when given, so load(null) tests the holder's default way.
     */
    private ConstantHolder load(String setterWay) throws Exception {
        ConstantHolder holder = new ConstantHolder();
        holder.setBasePackage("com.welrilia.common.constholder.consts");
        if (setterWay != null) {
            holder.setSetterWay(setterWay);
        }
        holder.init();
        return holder;
    }

    @Test
    public void holdsConstantsOfPackageAndSetsThem() throws Exception {
        ConstantHolder holder = load(null);
        assertEquals("/home", ((Map<?, ?>) holder.getConstJson("site")).get("HOME"));
        // Three entries: site, Limits and Level, one for each class in the package.
        assertEquals(3, holder.getConstJson().size());
        holder.setConstJson("site", "changed");
        assertEquals("changed", holder.getConstJson("site"));
        // An empty key is not stored: the set is ignored and the get still returns null.
        holder.setConstJson("", "ignored");
        assertNull(holder.getConstJson(""));
        holder.destroy();
        assertNull(holder.getConstJson());
    }

    /**
     * One Javassist holder per JVM: its virtual class names restart at $Virtual_0 per instance.
     */
    @Test
    public void everySetterWayLoadsInterfacesClassesAndEnums() throws Exception {
        for (String way : new String[]{"Cglib", "Javassist", "Asm"}) {
            ConstantHolder holder = load(way);
            Map<?, ?> site = (Map<?, ?>) holder.getConstJson("site");
            assertEquals(way, "/home", site.get("HOME"));
            assertEquals(way, 20, site.get("PAGE_SIZE"));
            assertEquals(way, 5, ((Map<?, ?>) holder.getConstJson("Limits")).get("max"));
            Map<?, ?> level = (Map<?, ?>) holder.getConstJson("Level");
            // Enum constants become maps of their fields, so HIGH gives code 9.
            assertEquals(way, 9, ((Map<?, ?>) level.get("HIGH")).get("code"));
        }
    }

}
