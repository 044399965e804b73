// Build helper run by exec-maven-plugin as a JDK single-file program:
//   java build-tools/AndroidPrep.java key=value ...
// 1. reads the AAR lists written by dependency:build-classpath (main = compile+runtime, test = test scope),
// 2. unpacks each AAR into target/aar/<file-name>/ (once),
// 3. copies classes.jar + libs/*.jar contents into target/classes (main) or target/test-classes (test-only AARs),
// 4. runs Debian's aapt: R.java for the app package, for each library package that has res/ or whose
//    bytecode names its R, and for extraRPackages; plus the resource APK (resources.ap_),
// 5. writes com/android/tools/test_config.properties for Robolectric,
// 6. copies the source roots (sources=a,b) less the files listed in excluded= into srcOut=, the tree
//    both compilers read.
// No tool besides the JDK and aapt is needed.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Every key=value argument of main, parsed once before any work starts; arg reads a required key,
 * while getOrDefault reads an optional one with its default.
 */
public class AndroidPrep {
  static Map<String, String> params = new HashMap<>();
  /** candidate strings "x/y/z" that precede "/R$" in library bytecode (may carry a junk first char). */
  static Set<String> rRefs = new HashSet<>();

  /**
   * Required arguments: a missing key throws at its first use, so a misnamed argument stops the
   * build instead of falling back to a default.
   */
  static String arg(String k) {
    String v = params.get(k);
    if (v == null) throw new IllegalArgumentException("missing argument " + k);
    return v;
  }

  public static void main(String[] args) throws Exception {
    for (String s : args) {
      // Splits at the first '=', so "a=b=c" gives key a and value "b=c"; an argument with no '='
      // makes substring throw, and a repeated key keeps its last value.
      int i = s.indexOf('=');
      params.put(s.substring(0, i), s.substring(i + 1));
    }
    // Must run before the unpack loop, because sanitizeRes reads NEWER_ANDROID_ATTRS while
    // cleaning each newly unpacked res/.
    for (String at : params.getOrDefault("dropAndroidAttrs", "").split(",")) if (!at.isBlank()) NEWER_ANDROID_ATTRS.add(at.trim());
    // Exits with status 2 before touching any directory when the framework resource file that aapt
    // gets through -I is absent.
    if (!Files.exists(Paths.get(arg("framework")))) {
      System.err.println(arg("framework") + " is missing: apt-get install -y aapt android-framework-res");
      System.exit(2);
    }
    Path work = Paths.get(arg("work"));
    Path classes = Paths.get(arg("classes"));
    Path testClasses = Paths.get(arg("testClasses"));
    List<Path> mainAars = readList(Paths.get(arg("mainList")));
    List<Path> testAars = readList(Paths.get(arg("testList")));
    Set<String> mainNames = new HashSet<>();
    for (Path p : mainAars) mainNames.add(p.getFileName().toString());

    List<String> resDirs = new ArrayList<>();
    LinkedHashSet<String> packages = new LinkedHashSet<>();
    LinkedHashSet<String> allPackages = new LinkedHashSet<>();
    List<Path> all = new ArrayList<>(mainAars);
    // A test-scope AAR whose file name is also in the main list is handled once, as main; the
    // match is by file name, not by full path.
    for (Path p : testAars) if (!mainNames.contains(p.getFileName().toString())) all.add(p);

    for (Path aar : all) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      boolean isMain = mainNames.contains(aar.getFileName().toString());
      Path dir = work.resolve(name);
      // The marker is written only after unzip and sanitizeRes both finish, so an interrupted run
      // unpacks and cleans that AAR again next time, while a finished one is never sanitized
      // twice.
      Path stamp = dir.resolve(".unpacked");
      if (!Files.exists(stamp)) {
        unzip(aar, dir, null);
        sanitizeRes(dir.resolve("res"));
        Files.writeString(stamp, "");
      }
      // Class copying runs on every build, even when unpacking was skipped, because unzip with a
      // non-null skip is also what fills rRefs for the R check after this loop.
      Path dest = isMain ? classes : testClasses;
      Path cj = dir.resolve("classes.jar");
      if (Files.exists(cj)) unzip(cj, dest, "META-INF/MANIFEST.MF");
      Path libs = dir.resolve("libs");
      if (Files.isDirectory(libs)) {
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
          for (Path j : ds) unzip(j, dest, "META-INF/MANIFEST.MF");
        }
      }
      if (!isMain) continue; // test-only AARs (androidx.test:monitor, ...): classes only
      Path res = dir.resolve("res");
      boolean hasRes = Files.isDirectory(res) && hasFiles(res);
      if (hasRes) resDirs.add(res.toString());
      Path man = dir.resolve("AndroidManifest.xml");
      if (Files.exists(man)) {
        // Takes the first package="..." in the manifest; the app's own package is left out because
        // aapt already writes its R from -M.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
        if (m.find() && !m.group(1).equals(arg("package"))) {
          allPackages.add(m.group(1));
          // Only libraries with a non-empty res/ get an R here; the others wait for the bytecode
          // check below.
          if (hasRes) packages.add(m.group(1));
        }
      }
    }
    // R classes are needed for libraries with resources, for any library package whose R its
    // bytecode names, and for packages listed in extraRPackages (R classes the app's own code uses).
    for (String pkg : allPackages) {
      String path = pkg.replace('.', '/');
      // && binds tighter than ||, so a reference matches when it equals the path or is the path
      // with exactly one extra leading char: for androidx.core, the ref Landroidx/core has length
      // 14 = 13 + 1 and matches, while com/androidx/core does not.
      for (String ref : rRefs) if (ref.equals(path) || ref.endsWith(path) && ref.length() == path.length() + 1) packages.add(pkg);
    }
    // Accepts both ',' and ':' as separators; blank entries are ignored.
    for (String pkg : params.getOrDefault("extraRPackages", "").split("[,:]")) if (!pkg.isBlank()) packages.add(pkg.trim());

    // aapt: app res first (wins), then library res dirs as overlays in Maven's resolution order
    Path gen = Paths.get(arg("gen"));
    Files.createDirectories(gen);
    Path apk = Paths.get(arg("apk"));
    Files.createDirectories(apk.getParent());
    // -m makes aapt put R.java under package directories in gen, and --auto-add-overlay lets the
    // library -S dirs add resources the app res lacks instead of failing.
    List<String> cmd = new ArrayList<>(List.of(
        params.getOrDefault("aapt", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "-M", arg("manifest"),
        "-I", arg("framework"),
        "-J", gen.toString(),
        "-F", apk.toString(),
        "--min-sdk-version", params.getOrDefault("minSdk", "21"),
        "--target-sdk-version", params.getOrDefault("targetSdk", "29")));
    Path appRes = Paths.get(arg("res"));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
    Path assets = Paths.get(arg("assets"));
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // aapt writes one more R.java for each name in this colon-separated list, carrying the same
    // ids as the app's R.
    if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
    // The exact command is recorded in the work dir before it runs, so it can be inspected or
    // rerun.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
    Process pr = pb.start();
    // stderr is merged into stdout and the whole stream is read before waitFor, so aapt cannot
    // block on a full pipe while this waits for it to exit.
    String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = pr.waitFor();
    Files.writeString(work.resolve("aapt-output.txt"), out);
    if (rc != 0) {
      System.err.println(out);
      System.err.println("aapt failed (" + rc + "): " + String.join(" ", cmd));
      // The build fails with aapt's own exit status, after its output is printed.
      System.exit(rc);
    }

    // Robolectric build-system API (binary resources)
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", Paths.get(arg("manifest")).toAbsolutePath().toString());
    p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    // Absolute paths keep the values valid whatever the tests' working directory is; assets is
    // recorded even when that directory does not exist.
    p.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
    p.setProperty("android_custom_package", arg("package"));
    try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, "generated by build-tools/AndroidPrep.java"); }
    if (params.containsKey("srcOut")) copySources();
  }

  /** Copies each root of sources= into srcOut=, leaving out the paths (relative to the root) listed in excluded=. */
  static void copySources() throws IOException {
    Path out = Paths.get(arg("srcOut"));
    // The output tree is rebuilt from scratch on every run, so a source that was deleted or newly
    // excluded does not linger from an earlier copy.
    if (Files.exists(out)) deleteTree(out);
    Set<String> excluded = new HashSet<>();
    Path ex = Paths.get(params.getOrDefault("excluded", ""));
    // When no such regular file exists, nothing is excluded; blank lines and lines starting with #
    // are skipped, and all other lines are trimmed.
    if (Files.isRegularFile(ex)) {
      for (String l : Files.readAllLines(ex)) if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim());
    }
    for (String root : arg("sources").split(",")) {
      Path r = Paths.get(root);
      // A root that is not a directory is skipped without notice.
      if (!Files.isDirectory(r)) continue;
      try (var s = Files.walk(r)) {
        for (Path f : s.filter(x -> x.toString().endsWith(".java") || x.toString().endsWith(".kt")).toList()) {
          // rel uses the platform separator, e.g. com/x/A.java on Unix, so entries in excluded=
          // must be written the same way to match.
          String rel = r.relativize(f).toString();
          if (excluded.contains(rel)) continue;
          Path d = out.resolve(rel);
          Files.createDirectories(d.getParent());
          // No REPLACE_EXISTING: if two roots hold the same relative path, copying the second
          // throws FileAlreadyExistsException.
          Files.copy(f, d);
        }
      }
    }
  }

  // Library res/ is written for aapt2; make it acceptable to aapt (v1, Android 10):
  //  - <id name="x"/>                  -> <item type="id" name="x"/>
  //  - <attr format=".." name="android:x"/> (re-declared framework attr) -> <attr name="android:x"/>
  //  - "@id/x" in layouts etc. -> "@+id/x"
  //  - <macro> definitions are inlined at their @macro/ uses
  //  - <dimen name="x">30%</dimen> -> <item name="x" type="dimen" format="fraction">30%</item>
  //  - directories qualified -vNN with NN > frameworkApi (29) are deleted
  //  - uses of android: attributes that API 29's framework-res lacks (NEWER_ANDROID_ATTRS, extend with
  //    dropAndroidAttrs=a,b) are removed
  static void sanitizeRes(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    // resource dirs for API levels above framework-res's (29), e.g. color-v31, values-v31: they name
    // framework resources aapt cannot see; the unversioned fallbacks stay
    int maxApi = Integer.parseInt(params.getOrDefault("frameworkApi", "29"));
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
      for (Path d : ds) {
        // The number must be followed by '-' or the end of the name: layout-sw600dp-v30 gives 30
        // and is deleted at the default of 29, while values-v21 stays.
        Matcher m = Pattern.compile("-v(\\d+)(?:-|$)").matcher(d.getFileName().toString());
        if (m.find() && Integer.parseInt(m.group(1)) > maxApi) deleteTree(d);
      }
    }
    List<Path> files;
    try (var s = Files.walk(res)) {
      // Listed after the deletions, so XML in removed directories is never visited.
      files = s.filter(f -> f.toString().endsWith(".xml")).toList();
    }
    // aapt2's <macro name="m">value</macro>: inline every @macro/m, drop the definitions
    Map<String, String> macros = new HashMap<>();
    // Only a macro whose body is plain text (no '<') matches; a definition that contains markup is
    // neither recorded nor removed.
    Pattern mp = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    for (Path f : files) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      String t = Files.readString(f);
      Matcher m = mp.matcher(t);
      boolean any = false;
      // All values* files of this res dir are read before any use is replaced, so a use may come
      // before its definition in file order; macros from other AARs are not seen.
      while (m.find()) { macros.put(m.group(1), m.group(2).trim()); any = true; }
      if (any) Files.writeString(f, mp.matcher(t).replaceAll(""));
    }
    for (Path f : files) {
      // Each file is read again here, so values files already stripped of their <macro>
      // definitions are seen without them.
      String t = Files.readString(f);
      if (!macros.isEmpty() && t.contains("@macro/")) {
        // Up to five passes, so a macro whose value itself names @macro/ is expanded too: m1 ->
        // "@macro/m2" -> "12dp" takes two passes. A name missing from the map throws and stops the
        // build; when this res dir defines no macros, @macro/ uses stay as they are.
        for (int round = 0; round < 5 && t.contains("@macro/"); round++) {
          Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
          StringBuilder sb = new StringBuilder();
          while (m.find()) {
            String v = macros.get(m.group(1));
            if (v == null) throw new IOException("undefined macro " + m.group(1) + " in " + f);
            // quoteReplacement keeps any '$' or backslash in a macro value literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(v));
          }
          m.appendTail(sb);
          t = sb.toString();
        }
        Files.writeString(f, t);
      }
      if (!f.getParent().getFileName().toString().startsWith("values")) {
        // forward references (@id/x before @+id/x in the same layout) are fine for aapt2, not for aapt
        String n = t.replace("\"@id/", "\"@+id/");
        // Each listed attribute is removed together with its leading whitespace, e.g. '
        // android:lStar="0.5"' disappears from a color or layout file.
        for (String at : NEWER_ANDROID_ATTRS) n = n.replaceAll("\\s+android:" + at + "=\"[^\"]*\"", "");
        if (!n.equals(t)) Files.writeString(f, n);
        // Files outside values* skip the values-only rewrites below.
        continue;
      }
      // Percentages, including parent-relative ones such as 50%p, become fraction items; plain
      // dimensions like 16dp do not match and stay as dimen.
      String n = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
              "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>")
          .replaceAll("<id(\\s+name=\"[^\"]+\"\\s*)/>", "<item type=\"id\"$1/>")
          .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1")
          .replaceAll("<attr\\s+(name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "<attr $1");
      // For each attribute that is too new, both its re-declaration and any style item that sets
      // it are deleted, e.g. <item name="android:lStar">1</item>.
      for (String at : NEWER_ANDROID_ATTRS) {
        n = n.replaceAll("<attr\\s+name=\"android:" + at + "\"\\s*/>", "")
            .replaceAll("<item\\s+name=\"android:" + at + "\"\\s*>[^<]*</item>", "");
      }
      if (!n.equals(t)) Files.writeString(f, n);
    }
  }

  /** android: attributes newer than Debian's framework-res.apk (API 29) that libraries use; dropped. */
  static List<String> NEWER_ANDROID_ATTRS = new ArrayList<>(List.of("lStar"));

  static void scanRefs(byte[] b) {
    // ISO-8859-1 maps each byte to one char, so binary class bytes decode without loss and string
    // offsets equal byte offsets.
    String s = new String(b, StandardCharsets.ISO_8859_1);
    for (int i = s.indexOf("/R$"); i >= 0; i = s.indexOf("/R$", i + 3)) {
      int j = i;
      while (j > 0 && (Character.isLetterOrDigit(s.charAt(j - 1)) || s.charAt(j - 1) == '_' || s.charAt(j - 1) == '/')) j--;
      rRefs.add(s.substring(j, i));
    }
  }

  static void deleteTree(Path d) throws IOException {
    try (var s = Files.walk(d)) {
      // Reverse path order lists children before their parents, so each directory is already empty
      // when it is deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
    }
  }

  static boolean hasFiles(Path dir) throws IOException {
    // True only if a regular file exists at some depth; a res tree that holds only empty
    // directories counts as having none.
    try (var s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static List<Path> readList(Path f) throws IOException {
    List<Path> r = new ArrayList<>();
    // A missing list file means no AARs in that scope.
    if (!Files.exists(f)) return r;
    // The file holds one classpath line split by the platform path separator; entries that do not
    // end in .aar, such as plain jars, are ignored.
    for (String s : Files.readString(f).trim().split(File.pathSeparator)) {
      if (!s.isBlank() && s.endsWith(".aar")) r.add(Paths.get(s.trim()));
    }
    return r;
  }

  static void unzip(Path zip, Path dest, String skip) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      ZipEntry e;
      while ((e = z.getNextEntry()) != null) {
        // A null skip never matches, so unpacking an AAR keeps every entry; copying a jar drops
        // only its manifest, so jars do not overwrite one another's.
        if (e.getName().equals(skip)) continue;
        // Normalising and then checking the prefix rejects an entry such as ../x whose path would
        // leave dest.
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        // Only class entries of jars (non-null skip) are buffered and scanned for R references.
        if (skip != null && e.getName().endsWith(".class")) {
          byte[] b = z.readAllBytes();
          scanRefs(b);
          Files.write(out, b);
        } else {
          // REPLACE_EXISTING here, like Files.write above, lets a later jar overwrite a class of
          // the same name, so the order of the AAR list decides which copy remains.
          Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }
}
