#!/usr/bin/env python3
"""Android resource/AAR step of the Maven build (run by antrun in generate-sources).

Input: target/android/aars/*.aar, copied there by maven-dependency-plugin
(copy-dependencies, includeTypes=aar) -- every AAR of the build, main and test.

1. Unpacks each AAR into target/android/aar/<name>/ and the entries of its
   classes.jar and libs/*.jar into target/classes (so kotlinc, javac and
   surefire see them: Maven itself puts no AAR on a class path).
2. Rewrites what Debian's aapt (v1, Android 10) cannot read in aapt2-era AAR
   resources: <id name=../>, <macro> (inlined), <dimen>30%</dimen>, an attr
   listed twice in one declare-styleable or given a format although it is
   android:'s, android: attributes/dirs newer than the -I framework, and
   @id/x references to ids only created by @+id/x in another file.
3. Runs aapt once over src/main/res (first -S wins) + every AAR's res/:
   R.java for the app package and the app's extra packages, R.txt, and the
   binary resources apk target/android/resources.ap_ for Robolectric; then
   writes each AAR package's R.java from that AAR's R.txt with aapt's final
   values (small, like AGP; aapt --extra-packages for all 57 would be 140 MB).
   Also writes kotlinx.android.synthetic stand-ins (see 3b).
4. Writes target/test-classes/com/android/tools/test_config.properties.

usage: android_prep.py BASEDIR [EXTRA_PACKAGES colon separated]
env:   ANDROID_FRAMEWORK_RES  what aapt links against (-I): a framework-res.apk or an
       org.robolectric:android-all jar up to 14 (15's resources.arsc is too new for aapt v1);
       default Debian's /usr/share/android-framework-res/framework-res.apk (API 29)
"""

import glob
import os
import re
import shutil
import subprocess
import sys
import time
import zipfile

base = os.path.abspath(sys.argv[1])
extra_pkgs = [p for p in (sys.argv[2] if len(sys.argv) > 2 else "").split(":") if p]
framework = os.environ.get("ANDROID_FRAMEWORK_RES",
                           "/usr/share/android-framework-res/framework-res.apk")
T = os.path.join(base, "target")
AARS, X = os.path.join(T, "android", "aars"), os.path.join(T, "android", "aar")
CLASSES, GEN, OUT = os.path.join(T, "classes"), os.path.join(T, "android", "gen-r.tmp"), os.path.join(T, "android")
MANIFEST = os.path.join(base, "src", "main", "AndroidManifest.xml")
SANITIZE_VERSION = "6"  # bump to force re-unpacking when the rewrite rules change

if shutil.which("aapt") is None or not os.path.exists(framework):
    sys.exit(f"aapt or {framework} missing: apt-get install -y aapt (android-framework-res for"
             " Debian's framework-res.apk)")

# ---- framework attributes that aapt can link against -------------------------------
def framework_attrs():
    """Names of the android:attr/* resources known to the -I framework."""
    cache = os.path.join(OUT, "framework-attrs.txt")
    key = f"{framework} {os.path.getmtime(framework)}"
    if os.path.exists(cache):
        lines = open(cache).read().split("\n")
        if lines[0] == key:
            return set(lines[1:])
    dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True,
                          text=True).stdout
    names = set(re.findall(r"spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)", dump))
    os.makedirs(OUT, exist_ok=True)
    open(cache, "w").write(key + "\n" + "\n".join(sorted(names)))
    return names


FW_ATTRS = FW_API = None


def framework_api():
    out = subprocess.run(["aapt", "dump", "xmltree", framework, "AndroidManifest.xml"],
                         capture_output=True, text=True).stdout
    m = re.search(r"android:versionCode\(0x0101021b\)=\(type 0x10\)0x([0-9a-f]+)", out)
    return int(m.group(1), 16) if m else 29


def write_ids(resdirs, target_values_dir, fname):
    """aapt v1 rejects @id/x when x is only created by @+id/x in another file (aapt2
    accepts it): declare every @+id of these res dirs in one values file."""
    ids = set()
    for rd in resdirs:
        for f in glob.glob(os.path.join(rd, "*", "*.xml")):
            ids.update(re.findall(r"@\+id/([A-Za-z0-9_]+)", open(f, encoding="utf-8").read()))
    os.makedirs(target_values_dir, exist_ok=True)
    with open(os.path.join(target_values_dir, fname), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        f.writelines(f'    <item type="id" name="{i}"/>\n' for i in sorted(ids))
        f.write("</resources>\n")


def sanitize(resdir):
    """Make aapt2-era AAR resources acceptable to aapt v1."""
    global FW_ATTRS, FW_API
    if FW_ATTRS is None:
        FW_ATTRS, FW_API = framework_attrs(), framework_api()
    # resources for a newer platform than the one linked against (values-v31, color-v31)
    for sub in glob.glob(os.path.join(resdir, "*")):
        v = re.search(r"-v(\d+)$", os.path.basename(sub))
        if v and int(v.group(1)) > FW_API:
            shutil.rmtree(sub)
    write_ids([resdir], os.path.join(resdir, "values"), "zz_aapt1_ids.xml")
    files = glob.glob(os.path.join(resdir, "*", "*.xml"))
    macros = {}
    for f in files:
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            s = open(f, encoding="utf-8").read()
            for m in re.finditer(r"<macro name=\"(\w+)\">(.*?)</macro>", s, re.S):
                macros[m.group(1)] = m.group(2).strip()
    for _ in range(5):  # macros may name macros
        macros = {k: re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), v)
                  for k, v in macros.items()}
    unknown = lambda name: name not in FW_ATTRS
    for f in files:
        s0 = s = open(f, encoding="utf-8").read()
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            s = re.sub(r"<macro name=\"\w+\">.*?</macro>\s*", "", s, flags=re.S)
            s = re.sub(r"<id name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', s)
            # <dimen>30%</dimen>: aapt v1 takes a fraction only with an explicit format
            s = re.sub(r"<dimen name=(\"[^\"]+\")>\s*([-0-9.]+%p?)\s*</dimen>",
                       r'<item name=\1 type="dimen" format="fraction">\2</item>', s)
            s = re.sub(r"<id name=(\"[^\"]+\")\s*>\s*</id>", r'<item type="id" name=\1/>', s)

            def dedupe(m):
                seen, out = set(), []
                for part in re.split(r"(<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>)", m.group(2), flags=re.S):
                    a = re.match(r"<attr\b[^>]*?name=\"([^\"]+)\"", part)
                    if a:
                        n = a.group(1)
                        if n in seen or (n.startswith("android:") and unknown(n[8:])):
                            continue
                        seen.add(n)
                        if n.startswith("android:"):  # no format on framework attrs
                            part = re.sub(r"\s+format=\"[^\"]*\"", "", part)
                    out.append(part)
                return m.group(1) + "".join(out) + m.group(3)
            s = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", dedupe, s, flags=re.S)
            # <item name="android:newAttr"> in styles the framework does not know
            s = re.sub(r"\s*<item name=\"android:(\w+)\"[^>]*>.*?</item>",
                       lambda m: "" if unknown(m.group(1)) else m.group(0), s, flags=re.S)
        else:
            # android:newAttr="..." in layouts, drawables, color state lists
            s = re.sub(r"\s+android:(\w+)=\"[^\"]*\"",
                       lambda m: "" if unknown(m.group(1)) else m.group(0), s)
        if macros:
            s = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), s)
        if s != s0:
            open(f, "w", encoding="utf-8").write(s)


# ---- 1 + 2: unpack and sanitize the AARs ---------------------------------------------
t0 = time.time()
os.makedirs(X, exist_ok=True)
os.makedirs(CLASSES, exist_ok=True)
res_dirs, pkgs = [], []
seen_names = {}
for aar in sorted(glob.glob(os.path.join(AARS, "*.aar"))):
    m = re.match(r"(.*?)-(\d[\w.\-]*)\.aar$", os.path.basename(aar))
    if m and m.group(1) in seen_names:
        sys.exit(f"two versions of {m.group(1)} in {AARS} (a dependency changed): run mvn clean")
    if m:
        seen_names[m.group(1)] = aar
for aar in sorted(glob.glob(os.path.join(AARS, "*.aar"))):
    name = os.path.basename(aar)[:-4]
    d = os.path.join(X, name)
    stamp = os.path.join(d, ".stamp")
    fresh = (os.path.exists(stamp) and open(stamp).read() == SANITIZE_VERSION
             and os.path.getmtime(stamp) >= os.path.getmtime(aar)
             and os.path.exists(os.path.join(CLASSES, "META-INF")))  # target/classes not cleaned
    if not fresh:
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        for j in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
            if os.path.exists(j):
                with zipfile.ZipFile(j) as z:
                    z.extractall(CLASSES, [n for n in z.namelist()
                                           if n not in ("META-INF/MANIFEST.MF", "module-info.class")])
        if os.path.isdir(os.path.join(d, "res")):
            sanitize(os.path.join(d, "res"))
        open(stamp, "w").write(SANITIZE_VERSION)
    if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
        res_dirs.append(os.path.join(d, "res"))
    m = os.path.join(d, "AndroidManifest.xml")
    if os.path.exists(m):
        p = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
        if p:
            pkgs.append(p.group(1))
t1 = time.time()

# ---- 3: aapt ---------------------------------------------------------------------------------
app_pkg = re.search(r'package="([^"]+)"', open(MANIFEST, encoding="utf-8").read()).group(1)
shutil.rmtree(GEN, ignore_errors=True)
os.makedirs(GEN)
app_res = os.path.join(base, "src", "main", "res")
app_ids = os.path.join(OUT, "app-ids")
write_ids([app_res], os.path.join(app_ids, "values"), "ids.xml")


def write_public(path):
    """Pin each resource that src/main/res defines to the value that the first commit's
    R inventories (the R$x.java files and com.zenbetec.environmentswitcher.R, out of the
    build) give it, so that numeric ids keep their values."""
    src = os.path.join(base, "src", "main", "java")
    inv = {}
    for f in glob.glob(os.path.join(src, "**", "R$*.java"), recursive=True):
        typ = re.search(r"R\$(\w+)\.java$", f).group(1)
        for m in re.finditer(r"int (\w+) = (0x[0-9a-fA-F]+|\d+);", open(f, encoding="utf-8").read()):
            inv[(typ, m.group(1))] = int(m.group(2), 0)
    for f in glob.glob(os.path.join(src, "**", "R.java"), recursive=True):
        for c in re.finditer(r"class (\w+) \{(.*?)\n    \}", open(f, encoding="utf-8").read(), re.S):
            for m in re.finditer(r"int (\w+) = (0x[0-9a-fA-F]+|\d+);", c.group(2)):
                inv[(c.group(1), m.group(1))] = int(m.group(2), 0)
    defined = set()
    for f in glob.glob(os.path.join(app_res, "*", "*")) + [os.path.join(app_ids, "values", "ids.xml")]:
        folder = os.path.basename(os.path.dirname(f)).split("-")[0]
        if folder == "values":
            for m in re.finditer(r'<(\w+)\s+(?:type="(\w+)"\s+)?name="(\w+)"(?:\s+type="(\w+)")?', open(f, encoding="utf-8").read()):
                defined.add((m.group(2) or m.group(4) or m.group(1), m.group(3)))
        else:
            defined.add((folder, os.path.basename(f).split(".")[0]))
    with open(path, "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        f.writelines(f'    <public type="{t}" name="{n}" id="0x{inv[(t, n)]:08x}"/>\n'
                     for t, n in sorted(defined) if (t, n) in inv)
        f.write("</resources>\n")


write_public(os.path.join(app_ids, "values", "public.xml"))
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", framework,
       "-S", app_res, "-S", app_ids]
for r in res_dirs:
    cmd += ["-S", r]
assets = os.path.join(base, "src", "main", "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
# R.java by aapt only for the app package and the app's own extra packages (each
# gets every resource); the AAR packages get slim R classes from their R.txt below.
if extra_pkgs:
    cmd += ["--extra-packages", ":".join(extra_pkgs)]
cmd += ["-J", GEN, "--output-text-symbols", OUT, "-F", os.path.join(OUT, "resources.ap_")]
r = subprocess.run(cmd, capture_output=True, text=True)
sys.stdout.write(r.stdout)
sys.stderr.write(r.stderr)
if r.returncode != 0:
    sys.exit("aapt failed")
t2 = time.time()

# R classes of the AAR packages: the symbols each library lists in its R.txt, with
# the final values aapt gave them (what AGP does for a non-namespaced app).
final = {}
for line in open(os.path.join(OUT, "R.txt")):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    final[(kind, typ, name)] = value
missing = 0
lib_pkgs = sorted(set(pkgs) - {app_pkg} - set(extra_pkgs))
for aar_dir in sorted(glob.glob(os.path.join(X, "*"))):
    rtxt, man = os.path.join(aar_dir, "R.txt"), os.path.join(aar_dir, "AndroidManifest.xml")
    if not (os.path.exists(rtxt) and os.path.exists(man)):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read()).group(1)
    if pkg not in lib_pkgs:
        continue
    types = {}
    for line in open(rtxt):
        if not line.strip():
            continue
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        v = final.get((kind, typ, name))
        if v is None:
            missing += 1
            v = "{ }" if kind == "int[]" else "0"
        types.setdefault(typ, {})[name] = (kind, v)
    src = [f"package {pkg};\n\npublic final class R {{\n"]
    for typ in sorted(types):
        src.append(f"  public static final class {typ} {{\n")
        for name, (kind, v) in sorted(types[typ].items()):
            src.append(f"    public static final {kind} {name} = {v};\n")
        src.append("  }\n")
    src.append("}\n")
    d = os.path.join(GEN, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("".join(src))
    lib_pkgs.remove(pkg)  # one R per package, even if two AARs share it
t3 = time.time()

# ---- 3b: stand-ins for kotlinx.android.synthetic (Kotlin Android Extensions) --------------
# The compiler plugin is gone from Kotlin (1.8+ ships a stub that refuses to run), so for
# each `import kotlinx.android.synthetic.main.<layout>[.view].*` in the sources, write the
# extension properties it used to synthesize, from the layout's android:id's.  Types are
# left as platform types (like the plugin's), via a Java helper.
SYN = os.path.join(T, "android", "gen-synthetic.tmp")
shutil.rmtree(SYN, ignore_errors=True)
wanted = {}
for f in glob.glob(os.path.join(T, "included-sources", "**", "*.kt"), recursive=True):
    for m in re.finditer(r"^import kotlinx\.android\.synthetic\.main\.(\w+)(\.view)?\.\*",
                         open(f, encoding="utf-8").read(), re.M):
        wanted.setdefault(m.group(1), set()).add(bool(m.group(2)))
if wanted:
    import xml.etree.ElementTree as ET
    A = "{http://schemas.android.com/apk/res/android}"
    FRAMEWORK_VIEW = {"View", "ViewGroup", "ViewStub", "SurfaceView", "TextureView"}

    def view_type(el):
        tag = el.tag
        if tag == "view":
            tag = el.get("class", "View")
        if tag in ("include", "merge", "fragment", "requestFocus", "tag", "blink"):
            return "android.view.View"
        if "." in tag:
            return tag
        if tag in FRAMEWORK_VIEW:
            return "android.view." + tag
        if tag == "WebView":
            return "android.webkit.WebView"
        return "android.widget." + tag

    os.makedirs(os.path.join(SYN, "kotlinx", "android", "synthetic"), exist_ok=True)
    open(os.path.join(SYN, "kotlinx", "android", "synthetic", "SyntheticFind.java"), "w").write(
        "package kotlinx.android.synthetic;\n\n"
        "/** Platform-typed findViewById for the generated kotlinx.android.synthetic stand-ins. */\n"
        "@SuppressWarnings(\"unchecked\")\npublic final class SyntheticFind {\n"
        "  private SyntheticFind() {}\n"
        "  public static <T extends android.view.View> T find(android.app.Activity a, int id) { return (T) a.findViewById(id); }\n"
        "  public static <T extends android.view.View> T find(android.app.Dialog d, int id) { return (T) d.findViewById(id); }\n"
        "  public static <T extends android.view.View> T find(android.view.View v, int id) { return (T) v.findViewById(id); }\n"
        "  public static <T extends android.view.View> T find(androidx.fragment.app.Fragment f, int id) {\n"
        "    android.view.View v = f.getView();\n    return v == null ? null : (T) v.findViewById(id);\n  }\n}\n")
    for layout, forms in sorted(wanted.items()):
        ids = {}
        for lf in glob.glob(os.path.join(base, "src", "main", "res", "layout*", layout + ".xml")):
            for el in ET.parse(lf).getroot().iter():
                m = re.match(r"@\+?id/(\w+)$", el.get(A + "id", ""))
                if m:
                    t = view_type(el)
                    ids[m.group(1)] = t if ids.get(m.group(1), t) == t else "android.view.View"
        if not ids:
            print(f"android_prep: WARNING no layout {layout}.xml with ids for kotlinx.android.synthetic")
        for view_form in forms:
            pkg = f"kotlinx.android.synthetic.main.{layout}" + (".view" if view_form else "")
            out = [f"@file:Suppress(\"unused\", \"ObjectPropertyName\", \"PLATFORM_CLASS_MAPPED_TO_KOTLIN\")\n"
                   f"package {pkg}\n\nimport kotlinx.android.synthetic.SyntheticFind\n"
                   f"import {app_pkg}.R\n\n"]
            receivers = (["android.view.View"] if view_form else
                         ["android.app.Activity", "android.app.Dialog", "androidx.fragment.app.Fragment"])
            for name, t in sorted(ids.items()):
                for r in receivers:
                    out.append(f"val {r}.{name} get() = SyntheticFind.find<{t}>(this, R.id.{name})\n")
            d = os.path.join(SYN, *pkg.split("."))
            os.makedirs(d, exist_ok=True)
            open(os.path.join(d, "synthetic.kt"), "w").write("".join(out))


def sync(src, dst):
    """Make dst a copy of src, touching only files whose content changed."""
    want = set()
    for dp, _, fs in os.walk(src):
        for f in fs:
            rel = os.path.relpath(os.path.join(dp, f), src)
            want.add(rel)
            a, b = os.path.join(src, rel), os.path.join(dst, rel)
            if not (os.path.exists(b) and open(a, "rb").read() == open(b, "rb").read()):
                os.makedirs(os.path.dirname(b), exist_ok=True)
                shutil.copyfile(a, b)
    for dp, _, fs in os.walk(dst):
        for f in fs:
            if os.path.relpath(os.path.join(dp, f), dst) not in want:
                os.remove(os.path.join(dp, f))
    os.makedirs(dst, exist_ok=True)


sync(GEN, os.path.join(T, "generated-sources", "r"))
sync(SYN, os.path.join(T, "generated-sources", "synthetic"))

# ---- 4: Robolectric's build-system config ---------------------------------------------------
cfg = os.path.join(T, "test-classes", "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={MANIFEST}\n"
            f"android_resource_apk={os.path.join(OUT, 'resources.ap_')}\n"
            f"android_custom_package={app_pkg}\n")
print(f"android_prep: {len(res_dirs)} AAR res dirs, aapt R for {1 + len(extra_pkgs)} app "
      f"packages, R.txt-based R for {len(set(pkgs) - {app_pkg} - set(extra_pkgs))} library packages "
      f"({missing} symbols without a value); unpack+sanitize {t1 - t0:.1f}s, aapt {t2 - t1:.1f}s, "
      f"library R {t3 - t2:.1f}s")
