#!/usr/bin/env python3
"""Compute the transitive closure of Android library dependencies (AAR + jar)
the way Gradle would (highest version wins), reading POMs only, and write it
as a flat, pinned list into pom.xml between the markers

    <!-- BEGIN android-deps ... -->  and  <!-- END android-deps -->

Why: Maven cannot resolve AAR graphs itself -- several POMs (material, glide,
hilt-android, BaseRecyclerViewAdapterHelper) name AAR dependencies without
<type>aar</type> (Maven then looks for a .jar that does not exist), and
androidx POMs pin siblings with hard ranges like [1.6.1] that make Maven's
collector fail with "Could not resolve version conflict".  So every AAR is
declared flat, as <type>aar</type> with all transitive deps excluded, and every
jar the AARs need is declared flat as well.

Usage: python3 tools/aarlock.py android-deps.txt pom.xml
android-deps.txt: one group:artifact:version a line ('#' comments).  A line
ending in '!' forces that version; a line '-group:artifact' leaves that
artifact (and what only it brings) out.
POMs are read from the local Maven repository; missing ones are fetched with
mvn (dependency:resolve on a throw-away pom), one mvn call per BFS round.
"""
import os
import re
import subprocess
import sys
import tempfile
import xml.etree.ElementTree as ET

REPO = os.environ.get("MAVEN_REPO_LOCAL") or os.path.expanduser("~/.m2/repository")
NS = {"m": "http://maven.apache.org/POM/4.0.0"}
SKIP_SCOPES = {"test", "provided", "system", "import"}


def vkey(v):
    """Rough Maven/Gradle version order: numbers numerically, a qualifier
    (alpha/beta/rc...) sorts before the plain release."""
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            q = (m.group(1).lower() if m else p)
            order = {"alpha": 0, "a": 0, "beta": 1, "b": 1, "milestone": 2, "m": 2,
                     "rc": 3, "cr": 3, "snapshot": 4}.get(q, 5)
            key.append((1 if order < 5 else 3, order, int(m.group(2)) if m and m.group(2) else 0))
    key.append((1.5, 0, 0))  # release > same prefix with qualifier
    return key


def vmax(a, b):
    if a is None:
        return b
    if b is None:
        return a
    return a if vkey(a) >= vkey(b) else b


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")


def fetch(coords):
    """Download the POMs (and their parents) of coords with one mvn call."""
    coords = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not coords:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in coords)
    d = tempfile.mkdtemp(prefix="aarlock")
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write(f"""<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId>
<artifactId>x</artifactId><version>1</version><packaging>pom</packaging>
<dependencies>{deps}</dependencies></project>""")
    cmd = ["mvn", "-B", "-q", "-U", "-f", os.path.join(d, "pom.xml"), "dependency:resolve"]
    if os.environ.get("MAVEN_REPO_LOCAL"):
        cmd.insert(1, "-Dmaven.repo.local=" + REPO)
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-3000:])
        # fall through: missing POMs are reported by load()


_cache = {}


def load(g, a, v):
    """Return (packaging, [(g, a, v, type, scope)]) with properties and parent
    properties/dependencyManagement applied."""
    k = (g, a, v)
    if k in _cache:
        return _cache[k]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        fetch([k])
    if not os.path.exists(p):
        raise SystemExit(f"no POM for {g}:{a}:{v}")
    root = ET.parse(p).getroot()
    if not root.tag.startswith("{"):
        for el in root.iter():  # POM without namespace
            el.tag = "{%s}%s" % (NS["m"], el.tag)

    def t(el, name, default=None):
        x = el.find("m:" + name, NS)
        return x.text.strip() if x is not None and x.text else default

    props, managed = {}, {}
    par = root.find("m:parent", NS)
    if par is not None:
        pg, pa, pv = t(par, "groupId"), t(par, "artifactId"), t(par, "version")
        _, _, pprops, pmanaged, _ = load_raw_parent(pg, pa, pv)
        props.update(pprops)
        managed.update(pmanaged)
    for el in root.findall("m:properties/*", NS):
        props[el.tag.split("}")[1]] = (el.text or "").strip()
    props.update({"project.version": v, "pom.version": v, "version": v,
                  "project.groupId": g, "pom.groupId": g, "groupId": g,
                  "project.artifactId": a})

    def interp(s):
        for _ in range(5):
            if s is None or "${" not in s:
                return s
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    own = {}  # this POM's own <dependencyManagement>: Gradle-published POMs put their
    #           version constraints there (e.g. lifecycle-* aligned to one version)
    for d in root.findall("m:dependencyManagement/m:dependencies/m:dependency", NS):
        if t(d, "scope") == "import" or not t(d, "version"):
            continue
        own[(interp(t(d, "groupId")), interp(t(d, "artifactId")))] = \
            interp(t(d, "version")).strip("[]()").split(",")[0].strip()
    managed.update(own)
    packaging = t(root, "packaging", "jar")
    deps = []
    for d in root.findall("m:dependencies/m:dependency", NS):
        dg, da = interp(t(d, "groupId")), interp(t(d, "artifactId"))
        dv = interp(t(d, "version")) or managed.get((dg, da))
        scope = t(d, "scope", "compile")
        if scope in SKIP_SCOPES or t(d, "optional") == "true":
            continue
        if dv is None:
            raise SystemExit(f"{g}:{a}:{v}: no version for {dg}:{da}")
        dv = dv.strip("[]()").split(",")[0].strip()  # [1.6.1] -> 1.6.1
        deps.append((dg, da, dv, t(d, "type"), scope))
    _cache[k] = (packaging, deps, props, managed, own)
    return _cache[k]


def load_raw_parent(g, a, v):
    return load(g, a, v)


def main():
    roots, forced, skip = [], {}, set()
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if not line:
            continue
        if line.startswith("-"):  # -group:artifact  -> leave out (not served, or unwanted)
            skip.add(tuple(line[1:].split(":")[:2]))
            continue
        force = line.endswith("!")
        g, a, v = line.rstrip("!").split(":")
        roots.append((g, a, v))
        if force:
            forced[(g, a)] = v
    chosen, floor = {}, {}
    while True:
        before = dict(chosen)
        seen, queue, reach = set(), list(roots), {}
        while queue:
            # fetch the whole frontier at once
            fetch([(g, a, vmax(v, chosen.get((g, a))) if (g, a) not in forced else forced[(g, a)])
                   for g, a, v in queue])
            nxt = []
            for g, a, v in queue:
                v = forced.get((g, a)) or vmax(vmax(v, chosen.get((g, a))), floor.get((g, a)))
                chosen[(g, a)] = v
                if (g, a, v) in seen:
                    continue
                seen.add((g, a, v))
                reach[(g, a)] = v
                for ga, cv in load(g, a, v)[4].items():  # constraints raise versions
                    floor[ga] = vmax(floor.get(ga), cv)
                for dg, da, dv, _, _ in load(g, a, v)[1]:
                    if (dg, da) not in skip:
                        nxt.append((dg, da, dv))
            queue = nxt
        if chosen == before and all(vmax(chosen[ga], fv) == chosen[ga]
                                    for ga, fv in floor.items() if ga in chosen):
            break
    aars, jars = [], []
    for (g, a), v in sorted(reach.items()):
        v = chosen[(g, a)]
        packaging = load(g, a, v)[0]
        if packaging == "aar":
            aars.append((g, a, v))
        elif packaging in ("jar", "bundle"):
            jars.append((g, a, v))
        # packaging pom: nothing to put on a class path, deps already walked
    ex = ("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
          "</exclusion></exclusions>")
    lines = ["    <!-- BEGIN android-deps (generated by tools/aarlock.py from android-deps.txt; do not edit) -->"]
    for g, a, v in aars:
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                     f"<version>{v}</version><type>aar</type>{ex}</dependency>")
    for g, a, v in jars:
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                     f"<version>{v}</version>{ex}</dependency>")
    lines.append("    <!-- END android-deps -->")
    pom = open(sys.argv[2]).read()
    new, n = re.subn(r"[ \t]*<!-- BEGIN android-deps.*?<!-- END android-deps -->",
                     lambda m: "\n".join(lines), pom, flags=re.S)
    if n != 1:
        raise SystemExit("markers not found in " + sys.argv[2])
    open(sys.argv[2], "w").write(new)
    print(f"{len(aars)} AARs, {len(jars)} jars written to {sys.argv[2]}")


if __name__ == "__main__":
    main()
