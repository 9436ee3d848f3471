#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs that Maven copied to target/aar, puts their
classes into target/classes, rewrites their resources into a form Debian's aapt1 accepts, runs
aapt for the app's R and the libraries' R classes, and writes Robolectric's test config."""
import glob
import os
import re
import subprocess
import zipfile

TARGET = "target"
AARS = os.path.join(TARGET, "aar")
UNPACKED = os.path.join(TARGET, "aar-unpacked")
CLASSES = os.path.join(TARGET, "classes")
R_OUT = os.path.join(TARGET, "generated-sources", "r")
LINK_JAR = os.path.join(TARGET, "link", "android-all-14.jar")


def unpack(aar):
    name = os.path.basename(aar)[:-len(".aar")]
    out = os.path.join(UNPACKED, name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
    referenced = set()
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for entry in z.namelist():
                if entry.endswith(".class"):
                    z.extract(entry, CLASSES)
                    for package in re.findall(rb"([a-z][\w/]*)/R\$", z.read(entry)):
                        referenced.add(package.decode().replace("/", "."))
    return out, referenced


def rewrite_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)

    def drop_format(styleable):
        return re.sub(r'<attr ([^>]*)>', lambda a: re.sub(r'\s*format="[^"]*"', "", a.group(0))
                      if 'name="android:' in a.group(1) else a.group(0), styleable.group(0))
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", drop_format, text, flags=re.S)
    return text, macros


def rewrite_res(res):
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text, found = rewrite_values(f.read())
        macros.update(found)
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        for name, value in macros.items():
            text = text.replace("@macro/" + name, value)
        if not os.path.basename(os.path.dirname(path)).startswith("values"):
            declared = set()

            def first_use(match):
                plus, name = match.group(1), match.group(2)
                if plus or name not in declared:
                    declared.add(name)
                    return "@+id/" + name
                return match.group(0)
            text = re.sub(r"@(\+?)id/([A-Za-z0-9_.]+)", first_use, text)
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)


def main():
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(R_OUT, exist_ok=True)
    app_refs = set()
    for path in glob.glob("src/main/java/**/*.java", recursive=True):
        with open(path, encoding="utf-8") as f:
            app_refs.update(re.findall(r"\b((?:[a-z]\w*\.)+)R\.", f.read()))
    app_refs = {ref.rstrip(".") for ref in app_refs}

    res_dirs, packages, referenced = [], [], set()
    for aar in sorted(glob.glob(os.path.join(AARS, "*.aar"))):
        out, used = unpack(aar)
        referenced |= used
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            rewrite_res(res)
            res_dirs += ["-S", res]
        if package in referenced or package in app_refs:
            packages.append(package)

    subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "-M", "src/main/AndroidManifest.xml", "-I", LINK_JAR,
                    "-S", "src/main/res", *res_dirs, "-A", "src/main/assets",
                    "-J", R_OUT, "--extra-packages", ":".join(sorted(set(packages))),
                    "-F", os.path.join(TARGET, "resources.ap_")], check=True)

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(TARGET, "resources.ap_")))
        f.write("android_custom_package=com.app.manfire\n")


if __name__ == "__main__":
    main()
