/*
 * Turns the Android library archives that Maven resolved, plus the app's own resources, into what
 * a plain JVM build and Robolectric need: classes on the class path, one compiled resource APK and
 * R.java sources. main drives everything in a fixed order: AARs are unpacked into stamped caches,
 * their jars are copied out, each res tree is rewritten into target/aarprep/res, aapt is run once,
 * and its R.txt is split into one R class per package. State is shared through static fields: main
 * sets base, target and prep first; loadFramework fills publicFramework, which every rewrite
 * consults; macros, idRefs, fixCounts and aaptAttrCounter build up across all res trees.
 * loadFramework must therefore run before any fixRes call, and writeIdRefs only after the last
 * one. A SHA-256 stamp over the inputs lets an unchanged rerun skip every step except writing the
 * test config.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin) in generate-sources, with no compile step of its own
 * (java tools/AarPrep.java ...). It
 * <ol>
 *   <li>unzips the AARs Maven resolved and copies their classes into target/classes (test-only AARs
 *       into target/test-classes);</li>
 *   <li>copies the app's res and every AAR's res, rewriting what Debian's aapt (v1) rejects;</li>
 *   <li>runs aapt once, against Debian's framework-res.apk, into target/aarprep/resources.ap_;</li>
 *   <li>writes R.java for the app package, the extra packages that share its resources, and each
 *       library package (with the symbols of its own R.txt);</li>
 *   <li>writes test_config.properties, which points Robolectric at the manifest and resource APK.</li>
 * </ol>
 * Arguments: basedir, then key=value options: extraPackages=a,b (packages given every symbol).
 */
public class AarPrep {
    /**
     * This APK is both aapt's -I include and the source of the public framework names. Its file
     * stamp feeds both inputStamp and the framework cache stamp, so replacing it forces a full
     * rerun.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Assigned at the start of main; every other method resolves its paths against them, so none
     * can run earlier.
     */
    static Path base, target, prep;
    /**
     * Holds "type/name" strings, filled by loadFramework. While it is empty, knownFramework
     * answers false for everything, and every android: reference would be replaced or dropped.
     */
    static final Set<String> publicFramework = new HashSet<>();
    /**
     * Kept sorted by fix kind, so the summary lines printed after rewriting come out
     * alphabetically.
     */
    static final Map<String, Integer> fixCounts = new TreeMap<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        Map<String, String> opts = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            // An argument with no '=', or with '=' as its first character, is ignored; a key given
            // twice keeps the later value.
            if (eq > 0) opts.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        target = base.resolve("target");
        prep = target.resolve("aarprep");
        Files.createDirectories(prep);
        List<Path> mainAars = readList(prep.resolve("main-aars.txt"));
        List<Path> testAars = new ArrayList<>(readList(prep.resolve("test-aars.txt")));
        // An AAR on both lists counts as main only, so its classes go to target/classes and its R
        // to the main sources.
        testAars.removeAll(mainAars);

        Map<Path, Path> unpacked = new LinkedHashMap<>();
        // Insertion order (main AARs, then test AARs) later fixes both the order of the res trees
        // and which AAR wins when two share a package.
        for (Path aar : concat(mainAars, testAars)) unpacked.put(aar, unpack(aar));
        for (Path aar : mainAars) copyClasses(unpacked.get(aar), target.resolve("classes"));
        for (Path aar : testAars) copyClasses(unpacked.get(aar), target.resolve("test-classes"));

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path assets = base.resolve("src/main/assets");
        List<Path> ownRes = new ArrayList<>();
        // The resDirs option is a comma-separated list of paths relative to basedir. Paths that
        // are not directories are skipped, so a project without src/main/res still works.
        for (String r : opts.getOrDefault("resDirs", "src/main/res").split(",")) {
            Path p = base.resolve(r.trim());
            if (Files.isDirectory(p)) ownRes.add(p);
        }
        List<String> extra = new ArrayList<>();
        for (String p : opts.getOrDefault("extraPackages", "").split(",")) if (!p.isBlank()) extra.add(p.trim());

        // The joined arguments are part of the stamp, so changing an option such as extraPackages
        // forces a full run.
        String stamp = inputStamp(ownRes, unpacked.values(), manifest, assets, String.join(",", args));
        Path stampFile = prep.resolve("res.stamp");
        Path apk = prep.resolve("resources.ap_");
        // Skipping needs three things: a matching stamp, an existing APK and the generated R
        // directory. The test config is still written on this path, with the package read again
        // from the manifest.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(apk)
                && Files.isDirectory(target.resolve("generated-sources/r"))) {
            System.out.println("[aarprep] inputs unchanged, nothing to do");
            writeTestConfig(manifest, assets, appPackage(manifest));
            return;
        }
        loadFramework();
        Path resOut = prep.resolve("res");
        // The rewritten trees are rebuilt from scratch, so a file deleted from a source tree does
        // not linger in the aapt input.
        deleteTree(resOut);
        List<Path> resDirs = new ArrayList<>();
        int n = 0;
        for (Path r : ownRes) {
            // The two-digit counter keeps tree names unique and ordered, e.g. 00-own-res, then
            // 01-<unpacked AAR dir>, even when two sources share a file name. In aapt an earlier
            // -S directory takes precedence, so the app's own res overrides library res.
            Path fixed = fixRes(r, resOut.resolve(String.format("%02d-own-%s", n++, r.getFileName())));
            if (Files.isDirectory(fixed)) resDirs.add(fixed);
        }
        Map<Path, Path> aarRes = new LinkedHashMap<>();
        for (Map.Entry<Path, Path> e : unpacked.entrySet()) {
            Path r = e.getValue().resolve("res");
            if (!Files.isDirectory(r)) continue;
            Path fixed = fixRes(r, resOut.resolve(String.format("%02d-%s", n++, e.getValue().getFileName())));
            if (!Files.isDirectory(fixed)) continue;
            resDirs.add(fixed);
            aarRes.put(e.getKey(), fixed);
        }
        // idRefs is filled while fixValues runs, so this has to come after every fixRes call.
        // Being added last makes it the lowest-priority -S directory.
        resDirs.add(writeIdRefs(resOut.resolve(String.format("%02d-id-refs", n++))));
        fixCounts.forEach((k, v) -> System.out.println("[aarprep] fixed " + v + " x " + k));

        Path mergedManifest = prep.resolve("AndroidManifest.xml");
        String man = Files.readString(manifest);
        // A uses-sdk element goes in right after the manifest start tag, and only when none is
        // present. The source manifest is left as it is: the copy in prep is what aapt and the
        // test config use.
        if (!man.contains("<uses-sdk")) {
            man = man.replaceFirst("(<manifest[^>]*>)", "$1\n    <uses-sdk android:minSdkVersion=\"21\" android:targetSdkVersion=\"34\" />");
        }
        Files.writeString(mergedManifest, man);

        Path jDir = prep.resolve("aapt-java");
        deleteTree(jDir);
        Files.createDirectories(jDir);
        // --auto-add-overlay lets a resource that exists in only one -S directory be added instead
        // of rejected as an unknown overlay.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "--no-version-transitions", "-M", mergedManifest.toString(), "-I", FRAMEWORK));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // --output-text-symbols writes prep/R.txt, which is read right after aapt returns.
        cmd.addAll(List.of("-J", jDir.toString(), "--output-text-symbols", prep.toString(), "-F", apk.toString()));
        // stderr is merged into stdout, and the output is read in full before waitFor, so aapt
        // cannot stall on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (!out.isBlank()) System.out.println(out.strip());
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);

        // Every R class below takes its values from this final table, never from a library's own
        // R.txt.
        Map<String, String> symbols = readRTxt(prep.resolve("R.txt"));
        String appPkg = appPackage(manifest);
        Path rMain = target.resolve("generated-sources/r");
        Path rTest = target.resolve("generated-test-sources/r");
        deleteTree(rMain);
        deleteTree(rTest);
        // A null filter gives the app package, and each extra package, every symbol in the table.
        writeR(rMain, appPkg, symbols, null);
        for (String pkg : extra) writeR(rMain, pkg, symbols, null);
        // Seeding done with these packages means a library whose package matches one of them gets
        // no second R.java.
        Set<String> done = new HashSet<>(extra);
        done.add(appPkg);
        int missing = 0;
        for (Map.Entry<Path, Path> e : unpacked.entrySet()) {
            Path dir = e.getValue();
            Path rtxt = dir.resolve("R.txt");
            String pkg = appPackage(dir.resolve("AndroidManifest.xml"));
            // A library is skipped if it has no manifest package or no R.txt, or if its package
            // already has an R. The first AAR in map order wins.
            if (pkg == null || !Files.exists(rtxt) || !done.add(pkg)) continue;
            Map<String, String> own = readRTxt(rtxt);
            Set<String> keys = new LinkedHashSet<>(own.keySet());
            int before = keys.size();
            // Library symbols that the final table lacks are dropped and counted. For example, if
            // a library lists 120 symbols and 3 are absent, its R gets 117 fields and missing
            // grows by 3.
            keys.retainAll(symbols.keySet());
            missing += before - keys.size();
            // An R for a test-only AAR goes to the test sources, so the main sources never refer
            // to it.
            writeR(testAars.contains(e.getKey()) ? rTest : rMain, pkg, symbols, keys);
        }
        System.out.println("[aarprep] R written for " + done.size() + " packages; " + missing
                + " library symbols absent from the final table were left out");
        writeTestConfig(manifest, assets, appPkg);
        // The stamp is written only after everything has succeeded, so a run that throws is
        // repeated in full next time.
        Files.writeString(stampFile, stamp);
    }

    // ---------------------------------------------------------------- AARs and classes

    static List<Path> readList(Path f) throws IOException {
        // A missing list file gives an empty list.
        if (!Files.exists(f)) return List.of();
        List<Path> out = new ArrayList<>();
        // Entries are split on the platform path separator; anything not ending in .aar, such as
        // plain jars, is ignored.
        for (String s : Files.readString(f).trim().split(File.pathSeparator)) {
            if (s.endsWith(".aar")) out.add(Paths.get(s));
        }
        return out;
    }

    static <T> List<T> concat(List<T> a, List<T> b) {
        List<T> l = new ArrayList<>(a);
        l.addAll(b);
        return l;
    }

    static String fileStamp(Path f) throws IOException {
        // Only path, size and modification time go into the stamp; file contents are never read
        // for it.
        return f + ":" + Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis();
    }

    static Path unpack(Path aar) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        // The hash of the full path keeps two AARs that share a file name but live in different
        // places from sharing a directory.
        Path dir = prep.resolve("aar").resolve(name + "-" + Integer.toHexString(aar.toString().hashCode()));
        Path stamp = dir.resolve(".stamp");
        String want = fileStamp(aar);
        if (Files.exists(stamp) && Files.readString(stamp).equals(want)) return dir;
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                Path to = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path would land outside the unpack directory is
                // skipped.
                if (!to.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(to); continue; }
                Files.createDirectories(to.getParent());
                Files.copy(zin, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // The stamp is written only after extraction finishes, so an unpack that was cut short is
        // redone on the next run.
        Files.writeString(stamp, want);
        return dir;
    }

    static void copyClasses(Path aarDir, Path outDir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
            s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
        Path stamps = outDir.resolve(".aarprep");
        Files.createDirectories(stamps);
        // There is one stamp per unpacked AAR, listing the stamp of each of its jars. Adding,
        // removing or touching any of those jars makes all of them copy again.
        Path stamp = stamps.resolve(aarDir.getFileName() + ".stamp");
        StringBuilder want = new StringBuilder();
        for (Path j : jars) want.append(fileStamp(j)).append('\n');
        if (Files.exists(stamp) && Files.readString(stamp).contentEquals(want)) return;
        for (Path j : jars) {
            try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(j))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    String n = e.getName();
                    // && binds tighter than ||, so the skip test reads: directory, or META-INF
                    // outside META-INF/services, or any module-info.class.
                    if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")
                            || n.endsWith("module-info.class")) continue;
                    Path to = outDir.resolve(n).normalize();
                    // As in unpack, an entry that would resolve outside the output directory is
                    // skipped.
                    if (!to.startsWith(outDir)) continue;
                    Files.createDirectories(to.getParent());
                    Files.copy(zin, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Files.writeString(stamp, want);
    }

    // ---------------------------------------------------------------- stamps and helpers

    static String inputStamp(List<Path> ownRes, Collection<Path> aarDirs, Path manifest, Path assets, String args)
            throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // For each AAR only its .stamp file is walked, not its whole unpacked tree. That stamp
        // already changes whenever the archive does.
        List<Path> roots = new ArrayList<>(ownRes);
        for (Path d : aarDirs) roots.add(d.resolve(".stamp"));
        roots.add(manifest);
        roots.add(assets);
        roots.add(Paths.get(FRAMEWORK));
        // The tool's own source is part of the stamp, so editing this file forces a full run.
        roots.add(base.resolve("tools/AarPrep.java"));
        for (Path r : roots) {
            // Roots that do not exist, such as a missing assets directory, add nothing. Files are
            // sorted, so the digest does not depend on walk order.
            if (!Files.exists(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update(fileStamp(f).getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        md.update(args.getBytes(StandardCharsets.UTF_8));
        return HexFormat.of().formatHex(md.digest());
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Files are deleted as they are visited, and each directory only after its contents, so
        // every directory is empty when it is removed.
        Files.walkFileTree(p, new SimpleFileVisitor<>() {
            @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException {
                Files.delete(f);
                return FileVisitResult.CONTINUE;
            }
            @Override public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException {
                Files.delete(d);
                return FileVisitResult.CONTINUE;
            }
        });
    }

    static String appPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // DOTALL lets the manifest start tag span several lines; the lazy [^>]*? stops inside that
        // tag. Without a package attribute the result is null.
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
                .matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void count(String what) {
        // Counts one more occurrence of a fix kind; the totals are printed once all rewriting is
        // done.
        fixCounts.merge(what, 1, Integer::sum);
    }

    static void writeTestConfig(Path manifest, Path assets, String pkg) throws IOException {
        // The written paths are absolute, because base was made absolute in main. Assets are
        // listed only when that directory exists.
        Path dir = target.resolve("generated-test-resources/robolectric/com/android/tools");
        Files.createDirectories(dir);
        StringBuilder sb = new StringBuilder();
        sb.append("android_merged_manifest=").append(prep.resolve("AndroidManifest.xml")).append('\n');
        sb.append("android_resource_apk=").append(prep.resolve("resources.ap_")).append('\n');
        if (Files.isDirectory(assets)) sb.append("android_merged_assets=").append(assets).append('\n');
        sb.append("android_custom_package=").append(pkg).append('\n');
        Files.writeString(dir.resolve("test_config.properties"), sb.toString());
    }

    // ---------------------------------------------------------------- framework names

    static void loadFramework() throws Exception {
        Path cache = prep.resolve("framework-public.txt");
        Path cacheStamp = prep.resolve("framework-public.stamp");
        String want = fileStamp(Paths.get(FRAMEWORK));
        // The public-name list is cached in prep and rebuilt only when the framework APK's stamp
        // changes, since dumping the APK with aapt is slow.
        if (!Files.exists(cache) || !Files.exists(cacheStamp) || !Files.readString(cacheStamp).equals(want)) {
            Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            int rc = p.waitFor();
            if (rc != 0) throw new IllegalStateException("aapt dump failed with exit code " + rc + ": " + out.strip());
            StringBuilder sb = new StringBuilder();
            Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([\\w.]+/[\\w.]+): flags=0x([0-9a-f]+)").matcher(out);
            // public: the spec's public bit, whatever configurations (density, ...) it varies by
            while (m.find()) if ((Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) sb.append(m.group(1)).append('\n');
            Files.writeString(cache, sb.toString());
            Files.writeString(cacheStamp, want);
        }
        // Lines are added to whatever the set already holds; main calls this once per full run.
        publicFramework.addAll(Files.readAllLines(cache));
    }

    static boolean knownFramework(String type, String name) {
        // Only the public spec names count; a resource that framework-res has but does not make
        // public is treated as unknown.
        return publicFramework.contains(type + "/" + name);
    }

    // ---------------------------------------------------------------- resource rewriting for aapt v1

    static final Set<String> idRefs = new TreeSet<>();

    static Path fixRes(Path src, Path dst) throws IOException {
        // macros are defined in values files but used everywhere: collect them first
        try (Stream<Path> s = Files.walk(src)) {
            // Macros are collected before any file is rewritten because, in sorted order, layout
            // files can come before values files. The map is shared across trees, so a later
            // definition under the same name replaces an earlier one.
            for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString()
                    .startsWith("values")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                Path rel = src.relativize(f);
                // Only files exactly one level below the res root are kept, and dot-files are
                // skipped. For example, values/strings.xml is copied, but values/sub/x.xml is not.
                if (rel.getNameCount() != 2 || rel.getFileName().toString().startsWith(".")) continue;
                Path to = dst.resolve(rel);
                Files.createDirectories(to.getParent());
                String dir = rel.getName(0).toString();
                // Files that are not XML, such as images, are copied byte for byte.
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String text = Files.readString(f, StandardCharsets.UTF_8);
                // Any qualified values directory, such as values-night, goes through fixValues.
                // Other XML also gets its destination path, so that aapt:attr parts can be written
                // next to it.
                String fixed = dir.startsWith("values") ? fixValues(text) : fixXml(text, to);
                Files.writeString(to, fixed, StandardCharsets.UTF_8);
            }
        }
        return dst;
    }

    /**
     * Group 1 is the optional '*' of a private reference, group 2 the type, and group 3 the name.
     */
    static final Pattern FRAMEWORK_REF = Pattern.compile("@(\\*?)android:(\\w+)/([\\w.]+)");
    /**
     * The match includes the leading whitespace, so dropping an attribute leaves no double space
     * behind.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\"");

    /** Replaces references to framework resources newer than API 29 by placeholders. */
    static String fixFrameworkRefs(String text, boolean values) {
        Matcher m = FRAMEWORK_REF.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String type = m.group(2), name = m.group(3);
            String rep = m.group();
            // Private (@*android:) and id references are always left alone. Any other unknown
            // reference is replaced: @android:dimen/foo becomes 0dp, colors become a fixed color
            // literal, and every other type becomes @null.
            if (m.group(1).isEmpty() && !type.equals("id") && !knownFramework(type, name)) {
                if (type.equals("color")) rep = "#ff808080";
                else if (type.equals("dimen")) rep = "0dp";
                else rep = "@null";
                count("unknown framework reference @android:" + type);
            }
            // quoteReplacement keeps a '$' or '\' in the kept text from being read as a group
            // reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String fixValues(String t) {
        // <id name="x"/> shorthand
        t = replaceCounted(t, Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>"), "<item type=\"id\" name=\"$1\"/>", "<id/> shorthand");
        // This is the same rewrite for the paired form with an empty body, <id name="x"></id>.
        t = replaceCounted(t, Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>"), "<item type=\"id\" name=\"$1\"/>", "<id/> shorthand");
        // <dimen>30%</dimen>
        t = replaceCounted(t, Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%)\\s*</dimen>"),
                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>", "fraction dimen");
        // Overlayable blocks are removed without being counted.
        t = t.replaceAll("(?s)<overlayable\\b.*?</overlayable>", "");
        t = inlineMacros(t);
        t = fixStyleables(t);
        // style items naming framework attributes that framework-res does not have
        Matcher m = Pattern.compile("(?s)<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String rep = m.group();
            if (!knownFramework("attr", m.group(1))) { rep = ""; count("unknown framework style item"); }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        t = sb.toString();
        // a parent style that framework-res lacks: no parent
        Matcher pm = Pattern.compile("parent=\"@android:style/([\\w.]+)\"").matcher(t);
        StringBuilder pb = new StringBuilder();
        while (pm.find()) {
            String rep = pm.group();
            if (!knownFramework("style", pm.group(1))) { rep = "parent=\"\""; count("unknown framework parent style"); }
            pm.appendReplacement(pb, Matcher.quoteReplacement(rep));
        }
        pm.appendTail(pb);
        // This runs after the unknown items and parents are gone, so references inside them are
        // neither replaced nor counted.
        t = fixFrameworkRefs(pb.toString(), true);
        t = fixFormatted(t);
        // @id references in values are declared in a low-priority extra res dir
        Matcher im = Pattern.compile("@id/([\\w.]+)").matcher(t);
        while (im.find()) idRefs.add(im.group(1));
        return t;
    }

    /**
     * The map is filled by fixRes before rewriting and shared across all res trees.
     */
    static final Map<String, String> macros = new HashMap<>();
    static final Pattern MACRO = Pattern.compile("(?s)<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>");

    static String inlineMacros(String t) {
        Matcher m = MACRO.matcher(t);
        // Definitions are stripped from the rewritten values file; the count goes up once per
        // file, not once per macro.
        if (m.find()) { t = m.replaceAll(""); count("macro definitions dropped"); }
        Matcher u = Pattern.compile("@macro/([\\w.]+)").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (u.find()) {
            String v = macros.get(u.group(1));
            // An unknown macro becomes @null, and it is still counted as inlined.
            if (v == null) v = "@null";
            count("macro use inlined");
            u.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        u.appendTail(sb);
        return sb.toString();
    }

    static String fixStyleables(String t) {
        // Only android: attributes inside a styleable are touched; local attributes pass through
        // unchanged.
        Matcher m = Pattern.compile("(?s)(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String body = m.group(2);
            // framework attributes inside a styleable must not be re-declared
            body = body.replaceAll("(?s)<attr\\s+name=\"android:(\\w+)\"\\s+format=\"[^\"]*\"\\s*>.*?</attr>", "<attr name=\"android:$1\"/>");
            body = body.replaceAll("(?s)<attr\\s+name=\"android:(\\w+)\"\\s*>.*?</attr>", "<attr name=\"android:$1\"/>");
            body = body.replaceAll("<attr\\s+name=\"android:(\\w+)\"\\s+format=\"[^\"]*\"\\s*/>", "<attr name=\"android:$1\"/>");
            body = body.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"android:(\\w+)\"\\s*/>", "<attr name=\"android:$1\"/>");
            Matcher a = Pattern.compile("<attr\\s+name=\"android:(\\w+)\"\\s*/>").matcher(body);
            StringBuilder b = new StringBuilder();
            Set<String> seen = new HashSet<>();
            while (a.find()) {
                String name = a.group(1);
                String rep = a.group();
                // Only the first of several equal android: attributes in one styleable is kept.
                // For example, <attr name="android:foo" format="color"/> with foo not public
                // becomes a local attribute named android_foo with a broad format.
                if (!seen.add(name)) { rep = ""; count("duplicate styleable attr"); }
                else if (!knownFramework("attr", name)) {
                    // newer framework attr: a local attr keeps the R.styleable field name
                    rep = "<attr name=\"android_" + name + "\" format=\"reference|color|float|dimension|integer|boolean|string\"/>";
                    count("newer framework attr renamed in styleable");
                }
                a.appendReplacement(b, Matcher.quoteReplacement(rep));
            }
            a.appendTail(b);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + b + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String fixFormatted(String t) {
        Matcher m = Pattern.compile("(?s)<string(\\s[^>]*)>(.*?)</string>").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String attrs = m.group(1), body = m.group(2);
            String rep = m.group();
            // %% escapes are removed first so that they are not counted as conversions.
            String noEsc = body.replace("%%", "");
            int plain = 0;
            Matcher f = Pattern.compile("%([-#+ 0,(]*\\d*(\\.\\d+)?[a-zA-Z])").matcher(noEsc);
            while (f.find()) plain++;
            boolean positional = noEsc.matches("(?s).*%\\d+\\$.*");
            // For example, "%s of %d" has two plain conversions and no positional one, so it gets
            // formatted="false". "%1$s of %2$d" is positional, and "%d%%" has only one conversion;
            // neither changes, and neither does a string that already has a formatted attribute.
            if (plain >= 2 && !positional && !attrs.contains("formatted=")) {
                rep = "<string" + attrs + " formatted=\"false\">" + body + "</string>";
                count("formatted=false added");
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * The counter is global across every file and tree, so extracted file names never clash.
     */
    static int aaptAttrCounter = 0;

    static String fixXml(String t, Path to) throws IOException {
        // Macros are inlined before extraction, so macro text inside an aapt:attr body is carried
        // into the extracted file.
        t = extractAaptAttrs(inlineMacros(t), to);
        // @id/x forward references
        t = t.replaceAll("\"@id/", "\"@+id/");
        // framework attributes newer than framework-res
        Matcher m = ANDROID_ATTR.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String rep = m.group();
            if (!knownFramework("attr", m.group(1))) { rep = ""; count("unknown framework attribute dropped"); }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return fixFrameworkRefs(sb.toString(), false);
    }

    /** Moves inline aapt:attr elements to files of their own, as aapt2 does. */
    static String extractAaptAttrs(String t, Path to) throws IOException {
        // Most files have no inline aapt:attr and return unchanged right away.
        if (!t.contains("<aapt:attr")) return t;
        // The pattern only matches an aapt:attr with no aapt:attr inside its body, so the
        // innermost is extracted first. Each loop pass handles one, until none remain.
        Pattern inner = Pattern.compile("(?s)<aapt:attr\\s+name=\"([\\w:]+)\"\\s*>((?:(?!<aapt:attr).)*?)</aapt:attr>");
        String baseName = to.getFileName().toString().replaceAll("\\.xml$", "");
        while (true) {
            Matcher m = inner.matcher(t);
            if (!m.find()) break;
            String attr = m.group(1);
            String body = m.group(2).trim();
            // For example, the first extraction from layout/main.xml is named main__aapt_0.
            String name = baseName + "__aapt_" + (aaptAttrCounter++);
            // The root element name is taken from the body's first tag, which starts the trimmed
            // body.
            String root = body.replaceAll("(?s)^<([\\w.:]+).*", "$1");
            String dirName = root.equals("animated-vector") || root.equals("vector") || root.endsWith("gradient")
                    || root.equals("shape") || root.equals("selector") || root.equals("layer-list") ? "drawable"
                    : root.equals("objectAnimator") || root.equals("set") || root.equals("animator")
                    || root.equals("propertyValuesHolder") ? "animator" : "drawable";
            // In summary: animator-type roots go under animator, any root ending in gradient goes
            // under color, and everything else goes under drawable.
            if (root.endsWith("gradient")) dirName = "color";
            // The new file goes into a sibling of the current file's type directory in the same
            // rewritten tree, e.g. dst/layout/x.xml leads to dst/drawable/.
            Path dir = to.getParent().getParent().resolve(dirName);
            Files.createDirectories(dir);
            String ns = "xmlns:android=\"http://schemas.android.com/apk/res/android\" xmlns:aapt=\"http://schemas.android.com/aapt\"";
            // The extracted file no longer inherits namespaces from the enclosing document, so its
            // root element gets both declarations.
            String content = body.replaceFirst("<" + Pattern.quote(root), "<" + root + " " + ns);
            // a namespace re-declared on the element itself would now appear twice
            content = content.replaceFirst("(<" + Pattern.quote(root) + " " + Pattern.quote(ns) + "[^>]*?)\\s+xmlns:android=\"[^\"]*\"", "$1");
            Files.writeString(dir.resolve(name + ".xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + content, StandardCharsets.UTF_8);
            // set the attribute on the enclosing element (the start tag before this aapt:attr)
            String before = t.substring(0, m.start());
            int tagStart = before.lastIndexOf('<');
            // The scan walks back past closing tags, comments and <? declarations to the nearest
            // '<' that starts an element.
            while (tagStart >= 0 && (before.startsWith("</", tagStart) || before.startsWith("<!", tagStart) || before.startsWith("<?", tagStart))) {
                tagStart = before.lastIndexOf('<', tagStart - 1);
            }
            int tagEnd = before.indexOf('>', tagStart);
            String ref = "@" + dirName + "/" + name;
            String tag = before.substring(tagStart, tagEnd);
            // The attribute is inserted just before the '>' of that start tag. For example,
            // <ImageView ...> gains android:src="@drawable/main__aapt_0" when the aapt:attr was
            // named android:src.
            String newBefore = before.substring(0, tagStart) + tag + " " + attr + "=\"" + ref + "\"" + before.substring(tagEnd);
            // The aapt:attr element itself is cut out, and the text after it is kept as is.
            t = newBefore + t.substring(m.end());
            count("inline aapt:attr extracted");
        }
        return t;
    }

    static String replaceCounted(String t, Pattern p, String rep, String what) {
        Matcher m = p.matcher(t);
        // The count goes up once per file and pattern, not once per occurrence replaced.
        if (!m.find()) return t;
        count(what);
        return m.replaceAll(rep);
    }

    static Path writeIdRefs(Path dir) throws IOException {
        Path v = dir.resolve("values");
        Files.createDirectories(v);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // TreeSet order makes the file sorted and free of duplicates. With no ids collected, the
        // file is an empty resources element, and it is still added to the aapt input.
        for (String id : idRefs) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        sb.append("</resources>\n");
        Files.writeString(v.resolve("aarprep_ids.xml"), sb.toString());
        return dir;
    }

    // ---------------------------------------------------------------- R classes

    /** key "type name" -> the rest of the R.txt line ("int 0x7f..." or "int[] {..}"). */
    static Map<String, String> readRTxt(Path f) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(f)) {
            // A line such as "int string app_name 0x7f0b0001" gives the key "string app_name" and
            // the value "int 0x7f0b0001". The limit of 4 keeps an int[] value's space-separated
            // braces whole. Lines with fewer fields are skipped, and a repeated key keeps its last
            // value.
            String[] p = line.trim().split("\\s+", 4);
            if (p.length < 4) continue;
            m.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        return m;
    }

    static void writeR(Path root, String pkg, Map<String, String> symbols, Set<String> only) throws IOException {
        // Inner classes come out in alphabetical type order; fields keep the order of the symbol
        // table.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (Map.Entry<String, String> e : symbols.entrySet()) {
            if (only != null && !only.contains(e.getKey())) continue;
            String[] k = e.getKey().split(" ");
            // The value is split on its first space only, so an int[] initializer keeps its inner
            // spaces.
            String[] v = e.getValue().split(" ", 2);
            StringBuilder b = types.computeIfAbsent(k[0], x -> new StringBuilder());
            if (v[0].equals("int[]")) {
                b.append("    public static final int[] ").append(k[1]).append(" = ").append(v[1]).append(";\n");
            } else {
                b.append("    public static final int ").append(k[1]).append(" = ").append(v[1]).append(";\n");
            }
        }
        StringBuilder sb = new StringBuilder("/* Written by tools/AarPrep.java from aapt's R.txt. */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ")
                    .append(e.getKey()).append("() {}\n").append(e.getValue()).append("  }\n");
        }
        sb.append("}\n");
        // Each package segment becomes a directory under root, where the Java compiler expects the
        // package's source.
        Path dir = root.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("R.java"), sb.toString());
    }
}
