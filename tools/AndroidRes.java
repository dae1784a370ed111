/*
 * The Android resource step of the Maven build (run by exec-maven-plugin with the JDK's single-file launcher).
 *
 * It unpacks the AARs, merges their manifests and resources with the app's through Debian's aapt (v1), keeps the
 * ids of the given R files (com.example.health.R, androidx.cardview.R) through a generated public.xml, writes the
 * library R classes and Robolectric's test_config.properties, and fails when an id or styleable differs from the
 * given one.
 *
 * aapt1 insists that attr be type 0x01, while the given R has anim at 0x01 and attr at 0x04: public.xml is written
 * with types 1 and 4 swapped, and the apk, R.txt and the library R classes are swapped back afterwards.
 *
 * Usage: java tools/AndroidRes.java BASEDIR ANDROID_ALL_JAR AARS_MAIN_FILE AARS_ALL_FILE APPLICATION_ID
 */

import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Runs one pass through main: it unpacks the AARs, scans the resources, runs aapt, rewrites aapt's
 * output, generates R sources, checks the ids and writes a Robolectric config. A SHA-256 stamp of
 * every input lets the pass be skipped when nothing has changed. main sets the static fields base
 * and out first; unpack and fingerprint read them, so those methods only work after that
 * assignment. Ids pass through swap twice: once on the way into public.xml, and once on the way
 * back through remapApk and swapHexIds. The stamp is written only after every check passes, so a
 * run that throws or calls fail is repeated in full next time.
 */
public class AndroidRes {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * This value is mixed into the stamp, so raising it forces a full rerun even when no input
     * file changed, for example after the rewrite rules in sanitize change.
     */
    static final String SANITIZER_VERSION = "1";
    /**
     * These paths are relative to base. fingerprint hashes GIVEN_R[0] and GIVEN_R[1] by index, so
     * an added entry would be parsed and checked but would not make the stamp stale.
     */
    static final String[] GIVEN_R = {"src/main/java/com/example/health/R.java", "src/main/java/androidx/cardview/R.java"};
    /**
     * No R class is generated for these packages, since the given R sources already declare
     * com.example.health.R and androidx.cardview.R, and a second class of the same name would
     * clash at compile time.
     */
    static final Set<String> GIVEN_PACKAGES = Set.of("com.example.health", "androidx.cardview");

    /**
     * Both are set at the top of main; unpack reads out and fingerprint reads base, so neither may
     * run before that.
     */
    static Path base, out;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        out = base.resolve("target/android");
        List<Path> mainAars = readAars(Paths.get(args[2]));
        List<Path> allAars = readAars(Paths.get(args[3]));
        String applicationId = args[4];
        Files.createDirectories(out);

        String stamp = fingerprint(args, allAars);
        Path stampFile = out.resolve("stamp.txt");
        // The stamp alone is not enough: target/classes/androidx must also exist before the step
        // is skipped, so a cleaned classes folder with a surviving stamp.txt still reruns.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(base.resolve("target/classes/androidx"))) {
            log("up to date");
            return;
        }

        // 1. Unpack the AARs; their classes go where Maven already looks.
        List<Aar> aars = new ArrayList<>();
        for (Path p : allAars) {
            // AARs on the main list put their classes in target/classes and the rest only in
            // target/test-classes; the match uses Path equality, so both lists must spell each AAR
            // the same way.
            boolean main = mainAars.contains(p);
            aars.add(unpack(p, base.resolve(main ? "target/classes" : "target/test-classes")));
        }

        // 2. The resources that exist, by type and name (app res first, then each AAR's).
        List<Path> resDirs = new ArrayList<>();
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        for (Aar a : aars) if (Files.isDirectory(a.res)) resDirs.add(a.res);
        Map<String, Set<String>> existing = new TreeMap<>();
        for (Path r : resDirs) scanRes(r, existing);

        // 3. public.xml and ids.xml from the given R files.
        Map<String, Map<String, Integer>> given = new LinkedHashMap<>();
        Map<String, int[]> givenStyleables = new LinkedHashMap<>();
        // Both files feed the same maps: a class present in both merges into one field map, and a
        // field repeated under the same class keeps the value from the later file.
        for (String f : GIVEN_R) parseGivenR(Files.readString(base.resolve(f)), given, givenStyleables);
        Path publicRes = out.resolve("public-res");
        deleteTree(publicRes);
        Files.createDirectories(publicRes.resolve("values"));
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        List<String> notPinned = new ArrayList<>();
        Map<String, Integer> pinned = new TreeMap<>();
        for (var type : given.entrySet()) {
            // Styleable ints are attribute indices, not resource ids, so they are not pinned here;
            // step 8 checks them against R.txt instead.
            if (type.getKey().equals("styleable")) continue;
            Set<String> names = existing.getOrDefault(type.getKey(), Set.of());
            for (var field : type.getValue().entrySet()) {
                // A null name means no resource of that type was found under any res folder, and
                // the field is reported in not-pinned.txt instead of being written to public.xml.
                String name = resourceName(type.getKey(), field.getKey(), names);
                if (name == null) {
                    notPinned.add(type.getKey() + " " + field.getKey());
                    continue;
                }
                pinned.put(type.getKey() + "/" + field.getKey(), field.getValue());
                // The id goes in with types 1 and 4 exchanged: a given attr 0x7f040012 is written
                // as 0x7f010012, and a given anim 0x7f010003 as 0x7f040003.
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n",
                        type.getKey(), name, swap(field.getValue())));
            }
        }
        Files.writeString(publicRes.resolve("values/public.xml"), pub.append("</resources>\n"));
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Every id the scan saw is declared here as a values item, including ids that are only
        // created by @+id in layouts.
        for (String id : existing.getOrDefault("id", Set.of())) ids.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(publicRes.resolve("values/ids.xml"), ids.append("</resources>\n"));

        // 4. The merged manifest and assets.
        Path manifest = out.resolve("AndroidManifest.xml");
        mergeManifests(base.resolve("src/main/AndroidManifest.xml"), aars, applicationId, manifest);
        Path assets = out.resolve("assets");
        deleteTree(assets);
        Files.createDirectories(assets);
        // The app's assets are copied first and each AAR's after, with overwriting, so for a path
        // present in several places the last AAR in the list wins.
        if (Files.isDirectory(base.resolve("src/main/assets"))) copyTree(base.resolve("src/main/assets"), assets);
        for (Aar a : aars) if (Files.isDirectory(a.dir.resolve("assets"))) copyTree(a.dir.resolve("assets"), assets);

        // 5. aapt.
        Path apk = out.resolve("resources.ap_");
        Path rGen = out.resolve("r-gen");
        deleteTree(rGen);
        Files.createDirectories(rGen);
        // -m makes aapt write R.java into package folders under r-gen, and --output-text-symbols
        // makes it write into out the R.txt that step 6 reads; public-res is the first -S folder.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--min-sdk-version", "21", "--target-sdk-version", "34",
                "-M", manifest.toString(), "-I", FRAMEWORK,
                "-F", apk.toString(), "-J", rGen.toString(), "--output-text-symbols", out.toString(),
                "-S", publicRes.toString()));
        try (Stream<Path> s = Files.list(assets)) {
            // -A is passed only when the assets folder holds at least one entry after copying.
            if (s.findAny().isPresent()) cmd.addAll(List.of("-A", assets.toString()));
        }
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        // The command is saved so the failure message can point at the exact command that ran.
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process proc = new ProcessBuilder(cmd).inheritIO().start();
        if (proc.waitFor() != 0) fail("aapt failed (command in target/android/aapt-command.txt)");

        // 6. Types 1 and 4 back where the given R has them.
        remapApk(apk);
        Path rTxt = out.resolve("R.txt");
        String symbols = swapHexIds(Files.readString(rTxt));
        Files.writeString(rTxt, symbols);

        // 7. Library R classes, from the merged symbols, limited to each AAR's own R.txt.
        Map<String, String> merged = new HashMap<>();
        for (String line : symbols.split("\n")) {
            // An R.txt line has four space-separated parts: type, class, name and value. For
            // example, int attr colorPrimary 0x7f040012 is keyed as attr colorPrimary. For int[]
            // lines the fourth part holds the whole braced list, spaces included.
            String[] p = line.split(" ", 4);
            if (p.length == 4) merged.put(p[1] + " " + p[2], line);
        }
        Path gen = base.resolve("target/generated-sources/aapt");
        deleteTree(gen);
        // The returned count is used only in the final log line.
        int skipped = writeLibraryRs(aars, merged, gen);

        // 8. Checks against the given R.
        List<String> errors = new ArrayList<>();
        for (var e : pinned.entrySet()) {
            String[] tn = e.getKey().split("/");
            String line = merged.get(tn[0] + " " + tn[1]);
            // R.txt values are already swapped back, so they compare directly with the given ids;
            // a symbol missing from the merged table is also an error.
            if (line == null || Integer.decode(line.split(" ")[3]) != (int) e.getValue())
                errors.add("id " + e.getKey() + " is " + line + ", given " + String.format("0x%08x", e.getValue()));
        }
        for (var e : givenStyleables.entrySet()) {
            String line = merged.get("styleable " + e.getKey());
            if (line == null) {
                notPinned.add("styleable " + e.getKey());
                continue;
            }
            // Arrays must match element by element and in order; parseGivenR has already resolved
            // the attr references in the given arrays to ids.
            if (!Arrays.equals(parseArray(line), e.getValue())) errors.add("styleable " + e.getKey() + " is " + line);
        }
        for (var e : given.getOrDefault("styleable", Map.of()).entrySet()) {
            String line = merged.get("styleable " + e.getKey());
            // Index fields are decimal in R.txt. Unlike the arrays, a name with no line in R.txt
            // is neither an error nor listed as not pinned.
            if (line != null && Integer.parseInt(line.split(" ")[3]) != e.getValue())
                errors.add("styleable index " + e.getKey() + " is " + line + ", given " + e.getValue());
        }
        // The list is written before the error check, so it exists whether or not the run fails.
        Files.write(out.resolve("not-pinned.txt"), notPinned);
        if (!errors.isEmpty()) fail(String.join("\n", errors));

        // 9. Robolectric's view of the app.
        Path cfg = base.resolve("target/generated-test-resources/android/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // The paths are absolute because main made base absolute.
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=com.example.health\n");
        Files.writeString(stampFile, stamp);
        log(pinned.size() + " ids pinned and checked, " + notPinned.size() + " given names without a resource"
                + " (target/android/not-pinned.txt), " + skipped + " library symbols not in the merged table");
    }

    // ---- AARs ----

    record Aar(Path dir, Path res, String pkg) {}

    static List<Path> readAars(Path listFile) throws IOException {
        List<Path> l = new ArrayList<>();
        // The list file holds paths joined by the platform path separator. Entries not ending in
        // .aar are dropped, as is the empty string an empty file yields.
        for (String s : Files.readString(listFile).trim().split(File.pathSeparator))
            if (s.endsWith(".aar")) l.add(Paths.get(s));
        return l;
    }

    static Aar unpack(Path aar, Path classesDir) throws Exception {
        // The folder name joins the folder three levels above the AAR with the AAR's file name:
        // .../g/art/ver/art-ver.aar becomes g.art-ver.
        String v = aar.getParent().getParent().getParent().getFileName() + "." + aar.getFileName().toString().replace(".aar", "");
        Path dir = out.resolve("aar/" + v);
        // Deleting first removes files left by an earlier run; Files.copy below does not
        // overwrite, so an existing file would make it throw.
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                if (e.isDirectory()) continue;
                Path t = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the target folder, such as names starting
                // with ../, are skipped.
                if (!t.startsWith(dir)) continue;
                Files.createDirectories(t.getParent());
                try (InputStream in = z.getInputStream(e)) {
                    Files.copy(in, t);
                }
            }
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
            s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
        }
        // classes.jar and each jar under libs are unpacked into one classes folder, where a later
        // jar's file replaces an earlier one of the same name.
        for (Path jar : jars) unzipClasses(jar, classesDir);
        Path res = dir.resolve("res");
        // sanitize edits only this unpacked copy, which the next unpack recreates from the AAR.
        if (Files.isDirectory(res)) sanitize(res);
        String pkg = null;
        // pkg stays null when there is no manifest, and is an empty string when the manifest has
        // no package attribute; writeLibraryRs skips both cases.
        if (Files.exists(dir.resolve("AndroidManifest.xml")))
            pkg = parse(dir.resolve("AndroidManifest.xml")).getDocumentElement().getAttribute("package");
        return new Aar(dir, res, pkg);
    }

    static void unzipClasses(Path jar, Path to) throws IOException {
        try (ZipFile z = new ZipFile(jar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                // module-info, the jar manifest and signature files are left out; every other file
                // reaches the shared folder.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
                        || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)")) continue;
                Path t = to.resolve(n);
                Files.createDirectories(t.getParent());
                try (InputStream in = z.getInputStream(e)) {
                    Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Rewrites what aapt1 rejects in library res, without loss: id tags, formats on android: attrs, forward @id references. */
    static void sanitize(Path res) throws IOException {
        Set<String> ids = new TreeSet<>();
        Pattern plusId = Pattern.compile("@\\+id/([\\w.]+)");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
                String text = Files.readString(p);
                // @+id names are collected from every XML file, layouts included, before the
                // folder check below.
                Matcher m = plusId.matcher(text);
                while (m.find()) ids.add(m.group(1));
                // Only files in values folders, with or without qualifiers, are rewritten.
                if (!p.getParent().getFileName().toString().startsWith("values")) continue;
                // Both forms of an id tag become an item of type id. format is dropped from attr
                // tags that name android: attributes, in either attribute order: <attr
                // name="android:textColor" format="color"/> becomes <attr
                // name="android:textColor"/>.
                String fixed = text.replaceAll("<id(\\s[^>]*?)\\s*/>", "<item type=\"id\"$1/>")
                        .replaceAll("<id(\\s[^>]*?)>\\s*</id>", "<item type=\"id\"$1/>")
                        .replaceAll("(<attr\\s+name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]*\")", "<attr $1");
                // A file is written back only when a pattern changed it.
                if (!fixed.equals(text)) Files.writeString(p, fixed);
            }
        }
        if (ids.isEmpty()) return;
        Files.createDirectories(res.resolve("values"));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        // One values file declares every collected id; nothing is written when no @+id occurs.
        Files.writeString(res.resolve("values/zz_aapt1_ids.xml"), sb.append("</resources>\n"));
    }

    // ---- resources that exist ----

    static final Map<String, String> VALUE_TAGS = Map.ofEntries(Map.entry("string", "string"),
            Map.entry("color", "color"), Map.entry("dimen", "dimen"), Map.entry("style", "style"),
            Map.entry("attr", "attr"), Map.entry("bool", "bool"), Map.entry("integer", "integer"),
            Map.entry("array", "array"), Map.entry("string-array", "array"), Map.entry("integer-array", "array"),
            Map.entry("plurals", "plurals"), Map.entry("drawable", "drawable"), Map.entry("fraction", "fraction"),
            Map.entry("id", "id"), Map.entry("declare-styleable", "styleable"));

    /**
     * Collects names by resource type into found, the same shape that main reads. Files outside
     * values count by file name under their folder's type. In values files, each top-level element
     * counts under the type that VALUE_TAGS or an item's type attribute gives. Every @+id in any
     * XML file counts as an id.
     */
    static void scanRes(Path res, Map<String, Set<String>> found) throws Exception {
        Pattern plusId = Pattern.compile("@\\+id/([\\w.]+)");
        // Depth 2 reaches the files in res/<folder>/ and nothing deeper.
        try (Stream<Path> s = Files.walk(res, 2)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                String dir = p.getParent().getFileName().toString();
                // Qualifiers are cut at the first dash: drawable-hdpi gives drawable, and
                // values-v21 gives values.
                String type = dir.split("-")[0];
                String file = p.getFileName().toString();
                if (file.endsWith(".xml")) {
                    Matcher m = plusId.matcher(Files.readString(p));
                    while (m.find()) add(found, "id", m.group(1));
                }
                if (!type.equals("values")) {
                    // The extension is removed, together with a .9 before it: ic_bar.9.png and
                    // ic_bar.xml both give ic_bar.
                    add(found, type, file.replaceAll("(\\.9)?\\.[^.]+$", ""));
                    continue;
                }
                for (Node n = parse(p).getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (!(n instanceof Element e)) continue;
                    String t = e.getTagName().equals("item") && e.hasAttribute("type") ? e.getAttribute("type")
                            : VALUE_TAGS.get(e.getTagName());
                    if (t == null) continue;
                    add(found, t, e.getAttribute("name"));
                    // Attrs declared inside a declare-styleable also count as attr resources,
                    // except android: ones.
                    if (t.equals("styleable")) for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
                        if (c instanceof Element a && a.getTagName().equals("attr") && !a.getAttribute("name").startsWith("android:"))
                            add(found, "attr", a.getAttribute("name"));
                }
            }
        }
    }

    static void add(Map<String, Set<String>> m, String type, String name) {
        // The TreeSet keeps each type's names sorted and free of duplicates, which fixes the order
        // that resourceName and ids.xml see.
        m.computeIfAbsent(type, k -> new TreeSet<>()).add(name);
    }

    /** The resource name behind an R field: styles and others may hold dots where the field has underscores. */
    static String resourceName(String type, String field, Set<String> names) {
        if (names.contains(field)) return field;
        // Without an exact match, the first name in the set's order whose dots, turned into
        // underscores, equal the field is used: field Theme_App_Light matches style
        // Theme.App.Light. An exact name wins over a dotted one that maps to the same field.
        for (String n : names) if (n.replace('.', '_').equals(field)) return n;
        return null;
    }

    // ---- the given R files ----

    static void parseGivenR(String src, Map<String, Map<String, Integer>> ints, Map<String, int[]> arrays) {
        // attrs holds only this file's attr ids, so an R.attr reference inside an array must name
        // an attr declared in the same file.
        Map<String, Integer> attrs = new HashMap<>();
        // The pattern expects nested classes indented by four spaces and closed by a line holding
        // four spaces and a brace; classes laid out any other way are not matched.
        Matcher cls = Pattern.compile("\\n    public static final class (\\w+) \\{(.*?)\\n    }", Pattern.DOTALL).matcher(src);
        List<String[]> pendingArrays = new ArrayList<>();
        while (cls.find()) {
            Map<String, Integer> fields = ints.computeIfAbsent(cls.group(1), k -> new TreeMap<>());
            // Integer.decode accepts both hex and decimal values, with a leading minus; int[]
            // fields do not match here because of the brackets after int.
            Matcher f = Pattern.compile("int (\\w+) = (-?\\w+);").matcher(cls.group(2));
            while (f.find()) fields.put(f.group(1), Integer.decode(f.group(2)));
            if (cls.group(1).equals("attr")) attrs.putAll(fields);
            Matcher a = Pattern.compile("int\\[] (\\w+) = \\{([^}]*)};").matcher(cls.group(2));
            while (a.find()) pendingArrays.add(new String[] {a.group(1), a.group(2)});
        }
        // Arrays are resolved only after every class has been read, so a styleable class that
        // comes before the attr class still finds its attr ids.
        for (String[] a : pendingArrays) {
            int[] values = Arrays.stream(a[1].split(",")).map(String::trim).filter(x -> !x.isEmpty())
                    .mapToInt(x -> x.startsWith("R.attr.") ? attrs.get(x.substring(7)) : Integer.decode(x)).toArray();
            arrays.put(a[0], values);
        }
    }

    static int[] parseArray(String rTxtLine) {
        // The braced list is split on commas and decoded: { 0x0101013f, 0x7f040050 } gives two
        // ints, and {} gives an empty array.
        String body = rTxtLine.substring(rTxtLine.indexOf('{') + 1, rTxtLine.lastIndexOf('}'));
        return Arrays.stream(body.split(",")).map(String::trim).filter(x -> !x.isEmpty()).mapToInt(Integer::decode).toArray();
    }

    // ---- types 1 and 4 ----

    static int swap(int id) {
        // Only ids of the app package, with 0x7f as the top byte, are changed; framework ids such
        // as 0x01010000 pass through unchanged.
        if (id >>> 24 != 0x7f) return id;
        int t = (id >> 16) & 0xff;
        // The mask clears the type byte, which is then set to the other value: 0x7f010003 becomes
        // 0x7f040003 and back again, and 0x7f020005 stays. Applying swap twice restores the id.
        return t == 1 ? (id & 0xff00ffff) | 0x40000 : t == 4 ? (id & 0xff00ffff) | 0x10000 : id;
    }

    static String swapHexIds(String text) {
        // Only lowercase, eight-digit ids of types 01 and 04 in the app package match.
        Matcher m = Pattern.compile("0x7f0[14][0-9a-f]{4}").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, String.format("0x%08x", swap(Integer.decode(m.group()))));
        return m.appendTail(sb).toString();
    }

    static void remapApk(Path apk) throws IOException {
        Path tmp = apk.resolveSibling("resources.ap_.tmp");
        // Each entry is read whole, changed in place through a little-endian ByteBuffer over its
        // array, and written to a temporary archive that then replaces the apk.
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data;
                try (InputStream is = in.getInputStream(e)) {
                    data = is.readAllBytes();
                }
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) remapTable(b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) remapXml(b);
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(e.getMethod());
                // ZipOutputStream needs the size, compressed size and CRC before a STORED entry is
                // written; each entry keeps the compression method aapt chose.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                zo.putNextEntry(o);
                zo.write(data);
                zo.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapAt(ByteBuffer b, int pos) {
        b.putInt(pos, swap(b.getInt(pos)));
    }

    /** A Res_value at pos: references and attribute references are swapped. */
    static void swapValue(ByteBuffer b, int pos) {
        // A Res_value is a 2-byte size, a reserved byte, the data type and four data bytes. Types
        // 1, 2, 7 and 8 are reference, attribute, dynamic reference and dynamic attribute, and
        // each of these holds a resource id as its data.
        int dataType = b.get(pos + 3) & 0xff;
        if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) swapAt(b, pos + 4);
    }

    static void remapTable(ByteBuffer b) {
        // Every chunk starts with its type (2 bytes), header size (2) and total size (4). The walk
        // starts after the table header, follows the sizes and hands package chunks (0x0200) to
        // remapPackage.
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) remapPackage(b, pos, size);
            pos += size;
        }
    }

    static void remapPackage(ByteBuffer b, int start, int size) {
        // The offset of the type-name pool sits at byte 268 of the package header, past the
        // 256-byte package name, and counts from the package start.
        int typeStrings = start + b.getInt(start + 268);
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        // With at least four type names, the string offsets of types 1 and 4 (indices 0 and 3) are
        // exchanged so each type id still finds its own name. Bit 0 of the pool's flags, the
        // sorted flag, is then cleared.
        if (b.getInt(typeStrings + 8) >= 4) {
            int first = b.getInt(offsets);
            b.putInt(offsets, b.getInt(offsets + 12));
            b.putInt(offsets + 12, first);
            b.putInt(typeStrings + 16, b.getInt(typeStrings + 16) & ~1);
        }
        int pos = start + (b.getShort(start + 2) & 0xffff);
        while (pos < start + size) {
            int type = b.getShort(pos) & 0xffff, chunk = b.getInt(pos + 4);
            // Type spec (0x0202) and type (0x0201) chunks carry their type id at byte 8; ids 1 and
            // 4 are exchanged to match the moved names.
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                b.put(pos + 8, (byte) (id == 1 ? 4 : id == 4 ? 1 : id));
            }
            if (type == 0x0201) {
                // In a type chunk the entry count is at byte 12 and the start of the entry data at
                // byte 16; a table of 32-bit entry offsets follows the header, and -1 marks an
                // absent entry.
                int count = b.getInt(pos + 12), entries = pos + b.getInt(pos + 16);
                int offsetTable = pos + (b.getShort(pos + 2) & 0xffff);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(offsetTable + 4 * i);
                    if (off == -1) continue;
                    int entry = entries + off;
                    int entrySize = b.getShort(entry) & 0xffff, flags = b.getShort(entry + 2) & 0xffff;
                    // Flag bit 0 marks a map entry; a plain entry is followed directly by its
                    // Res_value.
                    if ((flags & 1) == 0) {
                        swapValue(b, entry + entrySize);
                        continue;
                    }
                    // A map entry holds its parent reference at byte 8 and its item count at byte
                    // 12. Each 12-byte item is an attr id followed by a Res_value, and all of
                    // these are swapped.
                    swapAt(b, entry + 8);
                    int n = b.getInt(entry + 12);
                    for (int j = 0, map = entry + entrySize; j < n; j++, map += 12) {
                        swapAt(b, map);
                        swapValue(b, map + 4);
                    }
                }
            }
            pos += chunk;
        }
    }

    static void remapXml(ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            // In compiled XML, chunk 0x0180 is the resource map, a list of attr ids for the
            // attribute names; each id in it is swapped.
            if (type == 0x0180) for (int i = pos + header; i < pos + size; i += 4) swapAt(b, i);
            if (type == 0x0102) {
                int ext = pos + header;
                // In a start-element chunk (0x0102), the attribute extension gives the attributes'
                // start, size and count at bytes 8, 10 and 12; each attribute's typed value sits
                // 12 bytes into that attribute.
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + attrStart + i * attrSize + 12);
            }
            // A CDATA chunk (0x0104) holds its typed value after a 4-byte string index.
            if (type == 0x0104) swapValue(b, pos + header + 4);
            pos += size;
        }
    }

    // ---- library R classes ----

    static int writeLibraryRs(List<Aar> aars, Map<String, String> merged, Path gen) throws IOException {
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Aar a : aars) {
            Path rTxt = a.dir.resolve("R.txt");
            // AARs without a package, with a given package, or without their own R.txt produce no
            // class.
            if (a.pkg == null || a.pkg.isEmpty() || GIVEN_PACKAGES.contains(a.pkg) || !Files.exists(rTxt)) continue;
            // AARs sharing a package pool their keys into one R class.
            Set<String> keys = byPackage.computeIfAbsent(a.pkg, k -> new TreeSet<>());
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length == 4) keys.add(p[1] + " " + p[2]);
            }
        }
        Set<String> missing = new TreeSet<>();
        for (var e : byPackage.entrySet()) {
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (String key : e.getValue()) {
                String line = merged.get(key);
                // Keys the merged table lacks are skipped, and each is counted once across all
                // packages.
                if (line == null) {
                    missing.add(key);
                    continue;
                }
                String[] p = line.split(" ", 4);
                // For int[] lines the outer braces are stripped and added back, which gives a Java
                // array initializer; int values are copied as written.
                String value = p[0].equals("int[]") ? "{ " + p[3].substring(1, p[3].length() - 1).trim() + " }" : p[3];
                classes.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static final ")
                        .append(p[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
            }
            // A package whose keys are all missing gets no file.
            if (classes.isEmpty()) continue;
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var c : classes.entrySet())
                src.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
            // The file path follows the package, so package a.b.c gets a/b/c/R.java under
            // target/generated-sources/aapt.
            Path f = gen.resolve(e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, src.append("}\n"));
        }
        return missing.size();
    }

    // ---- manifest ----

    static void mergeManifests(Path app, List<Aar> aars, String applicationId, Path to) throws Exception {
        Document doc = parse(app);
        Element root = doc.getDocumentElement();
        // As Android's build does: class names are qualified with the manifest's package, and the package becomes
        // the application id (so the resource table and the app's package name are the application id too).
        String pkg = root.getAttribute("package");
        // On every element except uses-* ones, a name or targetActivity that starts with a dot
        // gets the manifest package in front: with package p, .Main becomes p.Main. getAttributeNS
        // gives an empty string for an absent attribute, which never matches.
        NodeList all = root.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            for (String attr : new String[] {"name", "targetActivity"}) {
                String v = e.getAttributeNS(ANDROID_NS, attr);
                if (v.startsWith(".") && !e.getTagName().startsWith("uses-"))
                    e.setAttributeNS(ANDROID_NS, "android:" + attr, pkg + v);
            }
        }
        // The package is replaced only after qualifying, so class names keep the source package.
        root.setAttribute("package", applicationId);
        Element application = (Element) root.getElementsByTagName("application").item(0);
        Set<String> names = new HashSet<>();
        // names records the tag plus android:name of the app's top-level and application children.
        // A library element whose pair is already there is not added, so the app's own entries
        // win, and so does the first library to add a pair.
        for (Element e : children(root)) names.add(e.getTagName() + " " + e.getAttributeNS(ANDROID_NS, "name"));
        if (application != null)
            for (Element e : children(application)) names.add(e.getTagName() + " " + e.getAttributeNS(ANDROID_NS, "name"));
        for (Aar a : aars) {
            Path m = a.dir.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            Element lib = parse(m).getDocumentElement();
            for (Element e : children(lib)) {
                String tag = e.getTagName();
                // Only uses-permission, permission and uses-feature are taken from a library's top
                // level. They go before application, or to the end when the app has no application
                // element, since insertBefore with null appends.
                if (tag.equals("uses-permission") || tag.equals("permission") || tag.equals("uses-feature")) {
                    if (names.add(tag + " " + e.getAttributeNS(ANDROID_NS, "name")))
                        root.insertBefore(doc.importNode(e, true), application);
                }
                if (tag.equals("application") && application != null) for (Element c : children(e)) {
                    String name = c.getAttributeNS(ANDROID_NS, "name");
                    // Library components with relative names are qualified with the library's
                    // package, not the app's; nothing is merged when the app manifest has no
                    // application element.
                    if (name.startsWith(".")) c.setAttributeNS(ANDROID_NS, "android:name", a.pkg + name);
                    if (names.add(c.getTagName() + " " + c.getAttributeNS(ANDROID_NS, "name")))
                        application.appendChild(doc.importNode(c, true));
                }
            }
        }
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(doc), new StreamResult(w));
        // ${applicationId} is replaced in the serialized text, so it works in any attribute from
        // the app or a library, for example an authority written as ${applicationId}.provider.
        Files.writeString(to, w.toString().replace("${applicationId}", applicationId));
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        // Only direct element children are kept; text and comments are skipped.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element c) l.add(c);
        return l;
    }

    // ---- helpers ----

    static Document parse(Path p) throws Exception {
        var f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for the getAttributeNS lookups with ANDROID_NS.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(p.toFile());
    }

    static String fingerprint(String[] args, List<Path> aars) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // All arguments and SANITIZER_VERSION go into the hash first. Then each AAR, and every
        // regular file under the listed paths in sorted order, adds its path and its bytes.
        // Renaming, editing or adding a file therefore changes the stamp, as does editing this
        // tool's own source.
        md.update((String.join("\n", args) + SANITIZER_VERSION).getBytes(StandardCharsets.UTF_8));
        List<Path> inputs = new ArrayList<>(aars);
        for (String p : new String[] {"src/main/res", "src/main/assets", "src/main/AndroidManifest.xml", "tools/AndroidRes.java", GIVEN_R[0], GIVEN_R[1]}) {
            Path f = base.resolve(p);
            if (Files.exists(f)) try (Stream<Path> s = Files.walk(f)) {
                s.filter(Files::isRegularFile).sorted().forEach(inputs::add);
            }
        }
        for (Path p : inputs) {
            md.update(p.toString().getBytes(StandardCharsets.UTF_8));
            md.update(Files.readAllBytes(p));
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                // Files are copied with their relative path kept, replacing any file already
                // there.
                Path t = to.resolve(from.relativize(p).toString());
                Files.createDirectories(t.getParent());
                Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts every entry ahead of its parent folder, so each folder is empty
            // by the time it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }

    static void log(String s) {
        System.out.println("[android-res] " + s);
    }

    static void fail(String s) {
        System.err.println("[android-res] " + s);
        // Exit code 1 makes the exec run, and with it the build, fail.
        System.exit(1);
    }
}
