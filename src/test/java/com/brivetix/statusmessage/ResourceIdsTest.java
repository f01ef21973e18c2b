/*
 * Scans every Java source under src/main/java for R.type.name references. It then resolves each
 * one through the generated R classes and checks that the runtime resources report the same type
 * and entry name. The source path is relative, so the test must run from the module directory.
 */
package com.brivetix.statusmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** Every R constant the app's code names must resolve to a shipped resource of that name. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void everyResourceTheCodeUsesResolvesToItsName() throws Exception {
        Set<String> used = new TreeSet<>();
        // The lookbehind rejects a dot or word character before R, so qualified forms such as
        // android.R.id.home are skipped.
        Pattern use = Pattern.compile("(?<![\\w.])R\\.(\\w+)\\.(\\w+)");
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java") && !f.endsWith("R.java"))::iterator) {
                Matcher m = use.matcher(new String(Files.readAllBytes(file), "UTF-8"));
                while (m.find()) {
                    used.add(m.group(1) + "." + m.group(2));
                }
            }
        }
        // Guards against the scan quietly matching nothing, for example after a change to the
        // pattern.
        assertTrue(used.size() > 100);
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (String name : used) {
            String[] parts = name.split("\\.");
            int id = Class.forName("com.brivetix.statusmessage.R$" + parts[0]).getField(parts[1]).getInt(null);
            // Entry names may contain dots where R fields use underscores, so dots are mapped
            // before comparing.
            assertEquals(name, parts[1], resources.getResourceEntryName(id).replace('.', '_'));
            assertEquals(name, parts[0], resources.getResourceTypeName(id));
        }
    }
}
