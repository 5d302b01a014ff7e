/*
 * Packages the app's manifest and resources with the aapt tool into one archive before any test
 * runs, then checks the text of aapt dump output against generated code. Every test reads that
 * archive through dump, so they depend on the class-level setup having run first.
 */
package com.bravalio.xtoo;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.BeforeClass;
import org.junit.Test;

public class PackageTest {
    private static final String PACKAGE = "target/xtoo.ap_";

    private static String dump(String what) throws Exception {
        // The \A delimiter makes next() return the whole output as a single token.
        return new Scanner(new ProcessBuilder("aapt", "dump", what, PACKAGE).start().getInputStream()).useDelimiter("\\A").next();
    }

    @BeforeClass
    public static void packageResources() throws Exception {
        // Deleting first means the isFile check proves this run built the archive, not an older
        // one.
        new File(PACKAGE).delete();
        new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", PACKAGE).inheritIO().start().waitFor();
        assertTrue(new File(PACKAGE).isFile());
    }

    @Test
    public void manifestDeclaresPermission() throws Exception {
        assertTrue(dump("permissions").contains("package: com.bravalio.xtoo\npermission: " + Manifest.permission.C2D_MESSAGE + "\n"));
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        String output = dump("resources");
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // For example, 0x7f040001 in nested class string, field title gives " 0x7f040001
                // com.bravalio.xtoo:string/title:".
                String entry = String.format(" 0x%08x com.bravalio.xtoo:%s/%s:", field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(entry, output.contains(entry));
            }
        }
    }
}
