#!/usr/bin/env python3
"""ARouter's route tables, as arouter-compiler writes them in a Gradle build (run by antrun in
process-classes, after the app is compiled).

kapt cannot run here (README), so the processor runs through javac in annotation-processing-only
mode over the classes that carry @Route / @Interceptor: the Java ones as source files (the
processor checks an interceptor's interfaces, which needs the source), the Kotlin ones as compiled
class names. The generated tables (com.alibaba.android.arouter.routes.ARouter$$...) are then
compiled into target/classes.

arouter-compiler 1.5.2 knows only android.app.Fragment and the support library's Fragment; a Gradle
build's Jetifier rewrites that name to androidx.fragment.app.Fragment in the compiler. The same is
done here on a copy of the jar (the name is one constant-pool entry in three classes).

usage: arouter_tables.py <basedir> <processor jar dir> <compile class path>
"""
import os
import re
import subprocess
import sys
import zipfile

OLD = b"android.support.v4.app.Fragment"
NEW = b"androidx.fragment.app.Fragment"


def jetify(src, dst):
    old = b"\x01" + len(OLD).to_bytes(2, "big") + OLD
    new = b"\x01" + len(NEW).to_bytes(2, "big") + NEW
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, "w", zipfile.ZIP_DEFLATED) as zout:
        for item in zin.infolist():
            data = zin.read(item.filename)
            if item.filename.endswith(".class"):
                data = data.replace(old, new)
            zout.writestr(item, data)


def main():
    base, procdir, cp = sys.argv[1], sys.argv[2], sys.argv[3]
    target = os.path.join(base, "target")
    classes = os.path.join(target, "classes")
    sources = os.path.join(target, "included-sources")
    gen = os.path.join(target, "generated-sources", "arouter")
    os.makedirs(gen, exist_ok=True)

    jars = []
    for name in sorted(os.listdir(procdir)):
        path = os.path.join(procdir, name)
        if name.startswith("arouter-compiler-"):
            jetified = os.path.join(target, "arouter-compiler-jetified.jar")
            jetify(path, jetified)
            path = jetified
        jars.append(path)

    java_files, kotlin_classes = [], []
    for root, _, files in os.walk(sources):
        for name in files:
            path = os.path.join(root, name)
            if not name.endswith((".java", ".kt")):
                continue
            text = open(path, encoding="utf-8").read()
            if "@Route(" not in text and "@Interceptor(" not in text:
                continue
            if name.endswith(".java"):
                java_files.append(path)
                continue
            pkg = re.search(r"^package\s+([\w.]+)", text, re.M)
            # other annotations and comments may stand between @Route and its class
            for m in re.finditer(r"@Route\([^)]*\)(?:\s|/\*.*?\*/|//[^\n]*|@\w+(?:\([^)]*\))?)*"
                                 r"(?:\w+\s+)*class\s+(\w+)", text, re.S):
                kotlin_classes.append((pkg.group(1) + "." if pkg else "") + m.group(1))

    javac = os.path.join(os.environ.get("JAVA_HOME", ""), "bin", "javac")
    if not os.path.exists(javac):
        javac = "javac"
    class_path = classes + os.pathsep + cp
    subprocess.run([javac, "-proc:only", "-implicit:none", "-nowarn",
                    "-processorpath", os.pathsep.join(jars), "-cp", class_path, "-s", gen,
                    "-AAROUTER_MODULE_NAME=app", "-encoding", "UTF-8"]
                   + sorted(java_files) + sorted(kotlin_classes), check=True)
    generated = [os.path.join(r, f) for r, _, fs in os.walk(gen) for f in fs if f.endswith(".java")]
    subprocess.run([javac, "-nowarn", "-d", classes, "-cp", class_path, "-encoding", "UTF-8"]
                   + generated, check=True)
    print("arouter: %d @Route/@Interceptor classes -> %d tables"
          % (len(java_files) + len(kotlin_classes), len(generated)))


if __name__ == "__main__":
    main()
