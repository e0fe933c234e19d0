/*
 * Packs the resources with aapt, dumps the table, and checks that every field of each nested R
 * class appears there with its id, class name and field name.
 */
package ru.ixtania.mobile.bunnyyammy;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsPackedResource() throws Exception {
        Process aapt = new ProcessBuilder("sh", "-c", "aapt package -f -M src/main/AndroidManifest.xml -S src/main/res"
                + " -F target/res.ap_ && aapt dump resources target/res.ap_").start();
        // Dots become underscores here and in each expected line, so dotted resource names match
        // R's field names.
        String table = new String(aapt.getInputStream().readAllBytes()).replace('.', '_');
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Ids print as eight padded hex digits, so 42 gives 0x0000002a, and the trailing
                // colon stops one name matching a longer one.
                String line = String.format("resource 0x%08x %s:%s/%s:", field.getInt(null),
                        BuildConfig.APPLICATION_ID, type.getSimpleName(), field.getName()).replace('.', '_');
                assertTrue(line, table.contains(line));
            }
        }
    }
}
