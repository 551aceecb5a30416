import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Build step: compiles the app's res/ and the libraries' res/ with Debian's aapt into the resource
 * APK Robolectric reads, writes a compact R.java for every app R package and library package, and
 * the test_config.properties that points Robolectric at the manifest and the APK.
 * The libraries' resources are written for aapt2 and API 35; a copy of each is rewritten into the
 * forms aapt 1 with API-29 framework-res reads, keeping their meaning, and framework names newer
 * than API 29 come from a small include package built with the real ids read from android-all.
 * Args: key=value pairs (see main).
 */
public class AndroidResources {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new TreeMap<>();
        // Each arg is split at its first '=', so a value may contain '='. An arg with no '='
        // throws, and a repeated key keeps its last value.
        for (String arg : args) a.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        Path appRes = Path.of(a.get("res")), manifest = Path.of(a.get("manifest")), assets = Path.of(a.get("assets"));
        Path aarRes = Path.of(a.get("aarRes")), work = Path.of(a.get("work")), gen = Path.of(a.get("gen"));
        Path framework = Path.of(a.get("framework")), androidAll = Path.of(a.get("androidAll"));
        String aapt = a.getOrDefault("aapt", "aapt");
        // Both trees are wiped so no stale R.java or extracted file survives. Files.copy in
        // rewriteRes also fails on a target that already exists.
        deleteTree(work);
        deleteTree(gen);
        Files.createDirectories(work);

        // 1. Rewrite a copy of each library's res/ (app's first, then material, constraintlayout, appcompat, rest).
        List<String> libs = new ArrayList<>();
        try (Stream<Path> s = Files.list(aarRes)) {
            // The names are sorted first, so the stable sort by rank below keeps name order within
            // each rank.
            s.filter(p -> Files.isDirectory(p.resolve("res"))).map(p -> p.getFileName().toString()).sorted().forEach(libs::add);
        }
        libs.sort((x, y) -> Integer.compare(rank(x), rank(y)));
        Map<String, String> macros = new LinkedHashMap<>();
        // Macros from every library go into one map before any file is rewritten, so a macro
        // defined in one library expands in another. On a name clash, the library visited later
        // wins.
        for (String lib : libs) collectMacros(aarRes.resolve(lib).resolve("res"), macros);
        List<Path> resDirs = new ArrayList<>();
        // The order of resDirs is the order of the -S flags: the app's res/ first, then the
        // libraries in rank order.
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        for (String lib : libs) {
            Path out = work.resolve("res").resolve(lib);
            rewriteRes(aarRes.resolve(lib).resolve("res"), out, macros);
            resDirs.add(out);
        }

        // 2. Framework names newer than API 29, with their real ids, in an include package "android".
        Set<String> publicNames = new TreeSet<>();
        // Names that aapt dumps with this flag count as already public in framework-res and need
        // no supplement.
        Matcher spec = Pattern.compile("spec resource 0x01\\w+ android:(\\w+/\\w+): flags=0x40000000").matcher(
                run(List.of(aapt, "dump", "resources", framework.toString()), true));
        while (spec.find()) publicNames.add(spec.group(1));
        Set<String> used = new TreeSet<>();
        for (Path dir : resDirs) collectFrameworkRefs(dir, used);
        // What is left is referenced by some res/ but not public in the framework APK.
        used.removeAll(publicNames);
        List<String> includes = new ArrayList<>(List.of("-I", framework.toString()));
        // The second include is only built and passed when at least one name is missing.
        if (!used.isEmpty()) includes.addAll(List.of("-I", supplement(used, androidAll, work, aapt).toString()));

        // 3. Package the resources.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString()));
        cmd.addAll(includes);
        for (Path dir : resDirs) cmd.addAll(List.of("-S", dir.toString()));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        Path apk = work.resolve("resources.ap_");
        Files.createDirectories(work.resolve("aapt-r"));
        // aapt's own R.java only goes to aapt-r. The R classes used are written in step 4 from the
        // R.txt that --output-text-symbols puts in work.
        cmd.addAll(List.of("-J", work.resolve("aapt-r").toString(), "--output-text-symbols", work.toString(), "-F", apk.toString()));
        run(cmd, false);

        // 4. Compact R classes: every app package gets all symbols, each library package its own.
        Map<String, String> all = readSymbols(work.resolve("R.txt"));
        // Every app package gets every symbol with the ids aapt gave them in this APK.
        for (String pkg : a.get("packages").split(",")) writeR(gen, pkg, all, all.keySet());
        Map<String, Set<String>> libPackages = new TreeMap<>();
        for (String lib : libs) {
            Path pkgFile = aarRes.resolve(lib).resolve("package.txt"), rtxt = aarRes.resolve(lib).resolve("R.txt");
            // A library without a package name or an R.txt gets no R class of its own.
            if (!Files.exists(pkgFile) || !Files.exists(rtxt)) continue;
            // Libraries that share a package merge their names into one set. The values still come
            // from the app's R.txt, so the ids match the APK.
            libPackages.computeIfAbsent(Files.readString(pkgFile).trim(), k -> new TreeSet<>()).addAll(readSymbols(rtxt).keySet());
        }
        for (Map.Entry<String, Set<String>> e : libPackages.entrySet()) writeR(gen, e.getKey(), all, e.getValue());

        // 5. What Robolectric reads.
        Path config = Path.of(a.get("testConfig"), "com", "android", "tools", "test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + a.get("packages").split(",")[0] + "\n");
    }

    /**
     * Returns 0 for material-, 1 for constraintlayout-, 2 for appcompat- and 3 for any other
     * library. For example, "appcompat-1.6.1" gets 2.
     */
    static int rank(String lib) {
        String[] first = {"material-", "constraintlayout-", "appcompat-"};
        for (int i = 0; i < first.length; i++) if (lib.startsWith(first[i])) return i;
        return first.length;
    }

    // ---- rewriting library resources ----

    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : files(res)) {
            // Only files under values, values-v21 and similar directories can hold macros.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    static void rewriteRes(Path from, Path to, Map<String, String> macros) throws Exception {
        for (Path f : files(from)) {
            Path target = to.resolve(from.relativize(f).toString());
            Files.createDirectories(target.getParent());
            if (!f.toString().endsWith(".xml")) {
                // The copy does not replace, so it relies on work having been deleted in main.
                Files.copy(f, target);
                continue;
            }
            String text = Files.readString(f);
            // Macro definitions are removed, and each @macro/name reference is replaced by its
            // value as plain text, in the order the macros were collected.
            text = MACRO.matcher(text).replaceAll("");
            for (Map.Entry<String, String> m : macros.entrySet()) text = text.replace("@macro/" + m.getKey(), m.getValue());
            if (f.getParent().getFileName().toString().startsWith("values")) {
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // A dimen whose value ends in % becomes a generic item. For example, <dimen
                // name="x">50%</dimen> becomes <item name="x" type="dimen">50%</item>.
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                text = rewriteStyleables(text);
                Files.writeString(target, text);
            } else {
                // With "@+id/", aapt creates an id that no values file declares.
                text = text.replace("\"@id/", "\"@+id/");
                // Only files using aapt:attr go through the DOM. All other files are written back
                // as text.
                if (text.contains("aapt:attr")) extractInlineResources(text, target);
                else Files.writeString(target, text);
            }
        }
    }

    /** Inside declare-styleable: no format on android: attrs, and each attr once. */
    static String rewriteStyleables(String text) {
        // (?s) lets a match span lines, and the non-greedy body matches each declare-styleable on
        // its own. Text outside the styleables is kept through appendTail.
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(text);
        // Matches both self-closing attrs and attrs with enum or flag children. It also swallows
        // trailing whitespace, so a dropped duplicate leaves no blank line.
        Pattern attr = Pattern.compile("(?s)<attr\\b([^>]*?)(/>|>.*?</attr>)\\s*");
        Pattern name = Pattern.compile("name=\"([^\"]+)\"");
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new LinkedHashSet<>();
            Matcher a = attr.matcher(m.group());
            StringBuilder b = new StringBuilder();
            while (a.find()) {
                Matcher n = name.matcher(a.group(1));
                // An attr with no name counts as "", so only the first unnamed attr in a styleable
                // is kept.
                String attrName = n.find() ? n.group(1) : "";
                // For example, <attr name="android:textSize" format="dimension"/> becomes <attr
                // name="android:textSize"/>.
                String head = attrName.startsWith("android:") ? a.group(1).replaceAll("\\s*format=\"[^\"]*\"", "") : a.group(1);
                // The first occurrence of each name is kept and later ones become empty.
                // quoteReplacement keeps any $ or \ in the XML literal.
                a.appendReplacement(b, Matcher.quoteReplacement(seen.add(attrName) ? "<attr" + head + a.group(2) + "\n" : ""));
            }
            a.appendTail(b);
            m.appendReplacement(out, Matcher.quoteReplacement(b.toString()));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Inline aapt:attr resources go to files of their own beside the file, as aapt2 does. */
    static void extractInlineResources(String text, Path target) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace-aware, so aapt:attr and android: are matched by URI, not by prefix.
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(text)));
        String base = target.getFileName().toString().replace(".xml", "");
        // For res/drawable-v24/ic_x.xml, base is "ic_x" and type is "drawable", and the extracted
        // files are ic_x__0.xml, ic_x__1.xml and so on.
        String type = target.getParent().getFileName().toString().replaceAll("-.*", "");
        int n = 0;
        // Each pass takes an aapt:attr with no aapt:attr inside it, so nested ones are extracted
        // innermost first. The list is fetched again because the tree changes every pass.
        while (true) {
            NodeList list = doc.getElementsByTagNameNS(AAPT_NS, "attr");
            Element inner = null;
            for (int i = 0; i < list.getLength() && inner == null; i++) {
                Element e = (Element) list.item(i);
                if (e.getElementsByTagNameNS(AAPT_NS, "attr").getLength() == 0) inner = e;
            }
            if (inner == null) break;
            Element content = null;
            // If the aapt:attr holds more than one element, the last one wins.
            for (Node c = inner.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) content = (Element) c;
            String name = base + "__" + n++;
            Document part = f.newDocumentBuilder().newDocument();
            Element root = (Element) part.importNode(content, true);
            // The extracted root no longer sits under the original root, so it declares the
            // android namespace itself.
            root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
            part.appendChild(root);
            write(part, target.resolveSibling(name + ".xml"));
            Element parent = (Element) inner.getParentNode();
            String attr = inner.getAttribute("name");
            parent.removeChild(inner);
            // android: names are set in the android namespace. Any other name is set as written.
            if (attr.startsWith("android:")) parent.setAttributeNS(ANDROID_NS, attr, "@" + type + "/" + name);
            else parent.setAttribute(attr, "@" + type + "/" + name);
        }
        write(doc, target);
    }

    static void write(Document doc, Path target) throws Exception {
        StringWriter w = new StringWriter();
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        t.transform(new DOMSource(doc), new StreamResult(w));
        Files.writeString(target, w.toString());
    }

    // ---- framework names newer than API 29 ----

    static final Pattern ATTR_NAME = Pattern.compile("android:(\\w+)=");
    static final Pattern ITEM_NAME = Pattern.compile("<(?:item|attr) name=\"android:(\\w+)\"");
    static final Pattern THEME_REF = Pattern.compile("\\?android:(?:attr/)?(\\w+)");
    static final Pattern RES_REF = Pattern.compile("@\\+?android:(\\w+)/(\\w+)");

    static void collectFrameworkRefs(Path res, Set<String> used) throws IOException {
        for (Path f : files(res)) {
            if (!f.toString().endsWith(".xml")) continue;
            String text = Files.readString(f);
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (!values) add(ATTR_NAME.matcher(text), "attr/", used);
            add(ITEM_NAME.matcher(text), "attr/", used);
            add(THEME_REF.matcher(text), "attr/", used);
            Matcher m = RES_REF.matcher(text);
            while (m.find()) if (!m.group(1).equals("id")) used.add(m.group(1) + "/" + m.group(2));
        }
    }

    static void add(Matcher m, String prefix, Set<String> used) {
        while (m.find()) used.add(prefix + m.group(1));
    }

    static Path supplement(Set<String> names, Path androidAll, Path work, String aapt) throws Exception {
        Path dir = work.resolve("supplement");
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // With a null parent, android.R classes are loaded only from the android-all jar, never
        // from this build's classpath.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
            for (String name : names) {
                String type = name.substring(0, name.indexOf('/')), entry = name.substring(name.indexOf('/') + 1);
                Field field;
                try {
                    field = loader.loadClass("android.R$" + type).getField(entry);
                } catch (ReflectiveOperationException e) {
                    continue; // not public in android-all either; aapt will say so
                }
                int id = field.getInt(null);
                switch (type) {
                    case "attr" -> values.append("  <attr name=\"").append(entry).append("\" format=\"")
                            .append(entry.equals("lStar") ? "float" : "reference|color|dimension|float|integer|boolean|string").append("\"/>\n");
                    // A placeholder value; the public entry below fixes the real id.
                    case "color" -> values.append("  <color name=\"").append(entry).append("\">#000000</color>\n");
                    case "dimen" -> values.append("  <dimen name=\"").append(entry).append("\">0dp</dimen>\n");
                    case "string" -> values.append("  <string name=\"").append(entry).append("\"></string>\n");
                    default -> values.append("  <item type=\"").append(type).append("\" name=\"").append(entry).append("\"/>\n");
                }
                values.append("  <public type=\"").append(type).append("\" name=\"").append(entry)
                        .append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n");
            }
        }
        values.append("</resources>\n");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/public.xml"), values);
        // The package is named "android" so that references spelled android:... resolve into it.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
        Path apk = dir.resolve("android-supplement.apk");
        run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), false);
        return apk;
    }

    // ---- R classes ----

    /** "type name" -> "int value" or "int[] {…}", in R.txt order. */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> symbols = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // A line "int id title 0x7f0a0001" gives key "id title" and value "int 0x7f0a0001".
            // The limit of 4 keeps the spaces inside an int[] {…} value.
            String[] p = line.split(" ", 4);
            // Lines with fewer than four fields are skipped.
            if (p.length == 4) symbols.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        return symbols;
    }

    static void writeR(Path gen, String pkg, Map<String, String> values, Set<String> names) throws IOException {
        // A TreeMap, so the nested classes come out sorted by type. Fields keep the iteration
        // order of names.
        Map<String, StringBuilder> classes = new TreeMap<>();
        for (String name : names) {
            String value = values.get(name);
            // Names missing from the app's R.txt get no field.
            if (value == null) continue;
            String[] tn = name.split(" ");
            // substring(6) drops "int[] " and substring(4) drops "int ".
            String decl = value.startsWith("int[]") ? "int[] " + tn[1] + " = " + value.substring(6)
                    : "int " + tn[1] + " = " + value.substring(4);
            classes.computeIfAbsent(tn[0], k -> new StringBuilder()).append("    public static final ").append(decl).append(";\n");
        }
        StringBuilder r = new StringBuilder("/* Written by the build from aapt's R.txt. */\npackage " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> c : classes.entrySet()) {
            r.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
        }
        r.append("}\n");
        Path file = gen.resolve(pkg.replace('.', File.separatorChar)).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, r, StandardCharsets.UTF_8);
    }

    // ---- helpers ----

    static List<Path> files(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            // Sorted, so files are processed in the same order every run. Macro clashes depend on
            // that order.
            return s.filter(Files::isRegularFile).sorted().toList();
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is empty by the
            // time it is deleted.
            for (Path p : s.sorted((x, y) -> y.compareTo(x)).toList()) Files.delete(p);
        }
    }

    static String run(List<String> cmd, boolean quiet) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor so the child never blocks on a full pipe. stderr is
        // merged into this output.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (!quiet) {
            for (String line : out.split("\n")) {
                // Known aapt noise is dropped from the printout. With quiet, nothing is printed,
                // but the output is still returned.
                if (!line.isBlank() && !line.matches(".*(Package not found for resource #0101|ResourceType W|Entry identifier).*")) System.out.println(line);
            }
        }
        // The message names only the tool and its subcommand.
        if (rc != 0) throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed (" + rc + ")");
        return out;
    }
}
