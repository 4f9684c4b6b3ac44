#!/usr/bin/env python3
"""Prepares the Android side of the Maven build (run in generate-sources).

1. The sources to compile go to target/src: all of src/main/java with stubs/java; the R$*.java
   files stay out of the compile.
2. Each AAR in target/aars gives its classes.jar to target/classes (the compile and test class
   path) and its res to target/lib-res, with the two fixes that Debian's aapt1 needs.
3. public.xml gives each resource named in the tree's R$*.java files the id written there.
4. aapt compiles src/main/res with the libraries' res into target/resources.ap_ and writes the R
   classes of com.tools.app, com.tools.app.base and each library package.
5. test_config.properties points Robolectric at that resource package.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
JAVA = os.path.join(ROOT, 'src/main/java')
STUBS = os.path.join(ROOT, 'stubs/java')
RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
R_FILE = re.compile(r'R\$\w+\.java$')


def stage_sources():
    out = os.path.join(T, 'src')
    shutil.rmtree(out, ignore_errors=True)
    files = [os.path.relpath(os.path.join(d, f), JAVA) for d, _, fs in os.walk(JAVA) for f in fs]
    links = [(rel, os.path.join(JAVA, rel)) for rel in files]
    # the stand-ins of stubs/java (outside code that no registry serves) build with the app
    links += [(os.path.relpath(os.path.join(d, f), STUBS), os.path.join(d, f))
              for d, _, fs in os.walk(STUBS) for f in fs]
    for rel, src in links:
        if R_FILE.search(rel) or not rel.endswith(('.kt', '.java')):
            continue
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(src, dst)
    os.makedirs(out, exist_ok=True)


def unpack_aars():
    """Returns the library res folders and the packages that need an R class."""
    aars = os.path.join(T, 'aars')
    classes = os.path.join(T, 'classes')
    libres = os.path.join(T, 'lib-res')
    os.makedirs(libres, exist_ok=True)
    os.makedirs(classes, exist_ok=True)
    dirs, packages = [], []
    for name in sorted(os.listdir(aars)):
        if not name.endswith('.aar'):
            continue
        base = name[:-4]
        stamp = os.path.join(libres, base + '.done')
        resdir = os.path.join(libres, base)
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            manifest = z.read('AndroidManifest.xml').decode()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            names = z.namelist()
            if not os.path.exists(stamp):
                if 'classes.jar' in names:
                    jar = os.path.join(T, 'classes.jar.tmp')
                    with open(jar, 'wb') as f:
                        f.write(z.read('classes.jar'))
                    with zipfile.ZipFile(jar) as cj:
                        for e in cj.namelist():
                            if e.endswith(('.class', '.kotlin_module')) or not (e.endswith('/') or e.startswith('META-INF/')):
                                cj.extract(e, classes)
                    os.remove(jar)
                shutil.rmtree(resdir, ignore_errors=True)
                for e in names:
                    if e.startswith('res/') and not e.endswith('/'):
                        z.extract(e, os.path.join(libres, base + '.tmp'))
                if os.path.isdir(os.path.join(libres, base + '.tmp', 'res')):
                    shutil.move(os.path.join(libres, base + '.tmp', 'res'), resdir)
                    fix_library_res(resdir)
                shutil.rmtree(os.path.join(libres, base + '.tmp'), ignore_errors=True)
                open(stamp, 'w').close()
        if os.path.isdir(resdir) and any(os.scandir(resdir)):
            dirs.append(resdir)
        if 'R.txt' in names and package not in packages:
            packages.append(package)
    return dirs, packages


def fix_library_res(resdir):
    """aapt1 refuses a format on an android: attr and a forward @id reference in a layout."""
    for d, _, fs in os.walk(resdir):
        for f in fs:
            p = os.path.join(d, f)
            if not f.endswith('.xml'):
                continue
            text = open(p, encoding='utf-8').read()
            new = text
            if os.path.basename(d).startswith('values'):
                new = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                             lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), new)
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            if os.path.basename(d).startswith('layout'):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(p, 'w', encoding='utf-8').write(new)


VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool',
              'integer': 'integer', 'style': 'style', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'plurals': 'plurals', 'attr': 'attr', 'fraction': 'fraction'}


def defined_names(res_dirs):
    names = set()
    for res in res_dirs:
        for sub in os.listdir(res):
            typ = sub.split('-')[0]
            folder = os.path.join(res, sub)
            for f in os.listdir(folder):
                if typ == 'values':
                    text = open(os.path.join(folder, f), encoding='utf-8').read()
                    for tag, name in re.findall(r'<([\w-]+)\s+name="([^"]+)"', text):
                        if tag in VALUE_TAGS:
                            names.add((VALUE_TAGS[tag], name.replace('.', '_')))
                        elif tag == 'item':
                            pass
                    for name, t in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text):
                        names.add((t, name))
                    for t, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
                        names.add((t, name))
                else:
                    names.add((typ, f.split('.')[0]))
    return names


def public_xml(defined):
    """public.xml from the tree's R$*.java: each name that res defines keeps its id."""
    entries = {}
    for d, _, fs in os.walk(JAVA):
        for f in fs:
            m = re.match(r'R\$(\w+)\.java$', f)
            if not m:
                continue
            typ = m.group(1)
            if typ == 'anim':
                continue  # aapt1 keeps type id 1 for attr, where these ids put anim
            for name, value in re.findall(r'public static int (\w+) = (0x[0-9a-fA-F]+|\d+);', open(os.path.join(d, f)).read()):
                if (typ, name) in defined:
                    entries[(typ, name)] = '0x%08x' % int(value, 0)
    out = os.path.join(T, 'public-res/values')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (typ, name), value in sorted(entries.items(), key=lambda e: e[1]):
            f.write(f'  <public type="{typ}" name="{name}" id="{value}"/>\n')
        f.write('</resources>\n')
    return os.path.dirname(out)


def run_aapt(lib_dirs, packages):
    gen = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    own = [d for d in (RES, os.path.join(ROOT, 'stubs/res')) if os.path.isdir(d)]
    public = public_xml(defined_names(own + lib_dirs))
    extra = ['com.tools.app.base'] + packages
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '--custom-package', 'com.tools.app', '-J', gen, '-F', os.path.join(T, 'resources.ap_'),
           '--extra-packages', ':'.join(extra)]
    for d in own + [public] + lib_dirs:
        cmd += ['-S', d]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    subprocess.run(cmd, check=True)


def test_config():
    out = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={T}/resources.ap_\n')
        f.write(f'android_merged_manifest={MANIFEST}\n')
        f.write(f'android_merged_assets={ASSETS}\n')
        f.write('android_custom_package=com.tools.app\n')


if __name__ == '__main__':
    stage_sources()
    dirs, packages = unpack_aars()
    run_aapt(dirs, packages)
    test_config()
