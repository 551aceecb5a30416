import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step: puts each AAR's classes.jar and libs/*.jar into a class directory, and its res/, R.txt
 * and package name into a resource directory for the app's aapt step. Classes built against the old
 * support library (multitype 3, SmartRefreshLayout 2) are rewritten to the androidx names they run against here.
 * Args: file listing the AARs (path-separated), class output dir, resource output dir.
 */
public class UnpackAars {
    /**
     * Matching is by prefix and the first match wins, so a specific class must come before a
     * broader prefix. ViewPager, for example, comes before android/support/v4/view/.
     */
    private static final String[][] SUPPORT_TO_ANDROIDX = {
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"}};

    private static final Remapper REMAPPER = new Remapper() {
        @Override
        public String map(String name) {
            for (String[] e : SUPPORT_TO_ANDROIDX) {
                // For example, android/support/v4/view/ViewCompat becomes
                // androidx/core/view/ViewCompat.
                if (name.startsWith(e[0])) return e[1] + name.substring(e[0].length());
            }
            return name;
        }
    };

    public static void main(String[] args) throws IOException {
        String list = Files.readString(Path.of(args[0])).trim();
        Path classes = Path.of(args[1]);
        Path resOut = Path.of(args[2]);
        Pattern packageAttr = Pattern.compile("package=\"([^\"]+)\"");
        // Entries are separated by the platform path separator. Blank entries, such as one left by
        // a trailing separator, are skipped.
        for (String aar : list.split(File.pathSeparator)) {
            if (aar.isBlank()) continue;
            String name = new File(aar).getName().replaceAll("\\.aar$", "");
            // Only these two libraries are rewritten. Every other library's classes are copied
            // unchanged.
            boolean remap = name.startsWith("multitype-") || name.startsWith("refresh-layout-kernel-");
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                    String path = entry.getName();
                    if (entry.isDirectory()) continue;
                    // Every jar unpacks into the same class directory, so a later entry with the
                    // same path overwrites an earlier one.
                    if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(entry), classes, remap);
                    } else if (path.startsWith("res/") || path.equals("R.txt")) {
                        copy(zip.getInputStream(entry), resOut.resolve(name).resolve(path));
                    } else if (path.equals("AndroidManifest.xml")) {
                        String manifest = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher m = packageAttr.matcher(manifest);
                        // Only the first package attribute counts. Without a match, no package.txt
                        // is written and the library gets no R class.
                        if (m.find()) {
                            Files.createDirectories(resOut.resolve(name));
                            Files.writeString(resOut.resolve(name).resolve("package.txt"), m.group(1));
                        }
                    }
                }
            }
        }
    }

    private static void unpackJar(InputStream in, Path classes, boolean remap) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry entry; (entry = jar.getNextEntry()) != null; ) {
            String path = entry.getName();
            // Jar manifests and signature files are skipped because all jars share one output
            // directory.
            if (entry.isDirectory() || path.equals("META-INF/MANIFEST.MF") || path.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) {
                continue;
            }
            // Reads only the current entry.
            byte[] bytes = jar.readAllBytes();
            if (remap && path.endsWith(".class")) {
                ClassReader reader = new ClassReader(bytes);
                // Flags 0: frames and max sizes are copied as read, and renaming types does not
                // change their shape.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, REMAPPER), 0);
                bytes = writer.toByteArray();
            }
            copy(new ByteArrayInputStream(bytes), classes.resolve(path));
        }
    }

    private static void copy(InputStream in, Path target) throws IOException {
        Files.createDirectories(target.getParent());
        Files.write(target, in.readAllBytes());
    }
}
