#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin at generate-sources).

1. AARs (copied by maven-dependency-plugin to target/aars and target/aars-test): their classes.jar
   and libs/*.jar are unpacked into target/classes (target/test-classes for the test AARs), so that
   kotlinc, javac and surefire find them on the class path.
2. Resources: Debian's aapt (v1) builds one resource table from src/main/res and the res of every
   AAR, linked against Debian's framework-res.apk. aapt v1 does not read all that aapt2 accepts, so
   each AAR's res is copied to target/aar-res with the few rewrites it needs (see rewrite_values and
   rewrite_file). It writes:
   - target/resources.ap_, the resource apk that Robolectric loads (binary resources mode),
   - target/generated-sources/r: R.java for the application id, for every other package of this
     project whose R the code uses (own_r_packages), and for every AAR package, each from the one
     table, so that the ids agree everywhere,
   - target/test-classes/com/android/tools/test_config.properties, which tells Robolectric where the
     manifest, the resource apk and the R package are.
"""
import argparse
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src', 'main', 'res')
APP_PACKAGE = 'com.walkfit.weightloss.steptracker.pedometer'
SRC = os.path.join(BASE, 'src', 'main', 'java')
OWN_PREFIXES = ('tech.torravel.', 'com.walkfit.', 'it.unicator.')


def own_r_packages():
    """This project's packages whose R class the code reads: those it imports R from, and those with
    a checked-in (empty) R.java, which the build leaves out for the one made here."""
    found = set()
    qualified = re.compile(r'\b([a-z][\w.]*)\.R\.[a-z]+\.')
    imports = re.compile(r'^import\s+([\w.]+)\.R(?:\s+as\s+\w+)?;?\s*$', re.M)
    for d, _, files in os.walk(SRC):
        for f in files:
            path = os.path.join(d, f)
            if f == 'R.java':
                found.add(os.path.relpath(d, SRC).replace(os.sep, '.'))
            elif f.endswith('.kt') or f.endswith('.java'):
                with open(path, encoding='utf-8', errors='replace') as src:
                    text = src.read()
                if '.R' in text:
                    found.update(p for p in imports.findall(text) + qualified.findall(text) if p.startswith(OWN_PREFIXES))
    return sorted(found - {APP_PACKAGE})


LSTAR = 0x01010647  # android:lStar (API 31), unknown to the framework-res.apk aapt links against


def unpack_classes(aar_dir, out_dir):
    """Unpacks each AAR's classes.jar and libs/*.jar into out_dir."""
    if not os.path.isdir(aar_dir):
        return
    stamp = os.path.join(out_dir, '.aar-classes')
    aars = sorted(f for f in os.listdir(aar_dir) if f.endswith('.aar'))
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(aars):
        return
    os.makedirs(out_dir, exist_ok=True)
    services = {}
    for name in aars:
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            jars = [n for n in aar.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
            for jar_name in jars:
                jar_path = os.path.join(TARGET, 'tmp.jar')
                with open(jar_path, 'wb') as f:
                    f.write(aar.read(jar_name))
                with zipfile.ZipFile(jar_path) as jar:
                    for entry in jar.namelist():
                        if entry.endswith('/'):
                            continue
                        upper = entry.upper()
                        if upper.startswith('META-INF/') and (upper.endswith('.MF') or upper.endswith('.SF')
                                                              or upper.endswith('.RSA') or upper.endswith('.DSA')):
                            continue
                        data = jar.read(entry)
                        if entry.startswith('META-INF/services/'):
                            services.setdefault(entry, []).append(data)
                            continue
                        dest = os.path.join(out_dir, entry)
                        if entry.endswith('.kotlin_module') and os.path.exists(dest):
                            # two modules of the same name: kotlinc reads every META-INF/*.kotlin_module
                            dest = dest[:-len('.kotlin_module')] + '-' + name[:-4] + '.kotlin_module'
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, 'wb') as f:
                            f.write(data)
                os.remove(jar_path)
    for entry, parts in services.items():
        dest = os.path.join(out_dir, entry)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        with open(dest, 'wb') as f:
            f.write(b'\n'.join(p.rstrip(b'\n') for p in parts) + b'\n')
    with open(stamp, 'w') as f:
        f.write('\n'.join(aars))


def aar_package(aar):
    manifest = aar.read('AndroidManifest.xml').decode('utf-8')
    return re.search(r'package\s*=\s*"([^"]+)"', manifest).group(1)


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


ATTR = re.compile(r'<attr\b([^>]*?)(/>|>(.*?)</attr>)', re.S)
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)


def framework_attrs(framework):
    dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/([A-Za-z0-9_]+)', dump))


def attr_name(head):
    m = re.search(r'name="([^"]+)"', head)
    return m.group(1) if m else None


def dedupe_attrs(text, defined, known):
    """Attributes are global in the one table: the first library that defines an attribute keeps it,
    later definitions become plain references; framework attributes aapt does not know are dropped."""
    def one(m, in_styleable, seen):
        head, body = m.group(1), m.group(3)
        name = attr_name(head)
        if name is None:
            return m.group(0)
        if name.startswith('android:'):
            if name[len('android:'):] not in known or name in seen:
                return ''
            seen.add(name)
            return '<attr name="%s"/>' % name
        if in_styleable:
            if name in seen:
                return ''
            seen.add(name)
        is_definition = 'format=' in head or (body and body.strip())
        if not is_definition:
            return m.group(0)
        if name in defined:
            return '<attr name="%s"/>' % name if in_styleable else ''
        defined.add(name)
        return m.group(0)

    def styleable(m):
        seen = set()
        return m.group(1) + ATTR.sub(lambda a: one(a, True, seen), m.group(2)) + m.group(3)

    parts = []
    last = 0
    for m in STYLEABLE.finditer(text):
        parts.append(ATTR.sub(lambda a: one(a, False, set()), text[last:m.start()]))
        parts.append(styleable(m))
        last = m.end()
    parts.append(ATTR.sub(lambda a: one(a, False, set()), text[last:]))
    return ''.join(parts)


def drop_unknown_framework(text, known):
    text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'<item\s+name="android:([A-Za-z0-9_]+)"\s*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    return text


def rewrite_values(text):
    """What aapt v1 cannot read in a values file, written the way it can."""
    text = MACRO.sub('', text)
    # <id name="x"/> and <id name="x"></id>
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # a format on a framework attribute inside a declare-styleable
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    # a dimension given as a fraction
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    return text


def rewrite_file(text, macros, layout):
    for name, value in macros.items():
        text = text.replace('@macro/' + name + '"', value + '"').replace('@macro/' + name + '<', value + '<')
    # colours and attributes newer than the framework aapt links against (API 29)
    text = re.sub(r'@android:color/system_[a-z_0-9]+', '#FF808080', text)
    text = re.sub(r'@android:dimen/system_[a-z_0-9]+', '16dp', text)
    if layout:
        text = re.sub(r'"@id/', '"@+id/', text)
    return text


def copy_aar_res(aar_path, out_dir, defined, known):
    """Copies the res of one AAR with the rewrites aapt v1 needs; returns (package, R.txt text)."""
    with zipfile.ZipFile(aar_path) as aar:
        names = aar.namelist()
        package = aar_package(aar)
        r_txt = aar.read('R.txt').decode('utf-8') if 'R.txt' in names else ''
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        macros = {}
        for n in res:
            if n.startswith('res/values') and n.endswith('.xml'):
                for m in MACRO.finditer(aar.read(n).decode('utf-8')):
                    macros[m.group(1)] = m.group(2).strip()
        for name in list(macros):  # macros that name other macros
            for _ in range(5):
                value = macros[name]
                if value.startswith('@macro/'):
                    macros[name] = macros.get(value[len('@macro/'):], value)
        for n in res:
            folder = n.split('/')[1]
            data = aar.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'):
                    text = dedupe_attrs(rewrite_values(text), defined, known)
                text = drop_unknown_framework(rewrite_file(text, macros, folder.startswith('layout')), known)
                data = text.encode('utf-8')
            dest = os.path.join(out_dir, n[len('res/'):])
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(data)
        return package, r_txt, bool(res)


def parse_r_txt(text):
    """R.txt rows: 'int type name value' or 'int[] styleable name { a, b }'."""
    table = {}
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        table[(rtype, name)] = (kind, value.strip())
    return table


def put_back_lstar(table):
    """core's code reads R.styleable.ColorStateListItem_android_lStar, which aapt dropped."""
    key = ('styleable', 'ColorStateListItem')
    if key not in table:
        return
    kind, value = table[key]
    ids = [int(v.strip(), 16) for v in value.strip('{} ').split(',') if v.strip()]
    names = sorted(((n, int(v)) for (t, n), (k, v) in table.items()
                    if t == 'styleable' and k == 'int' and n.startswith('ColorStateListItem_')), key=lambda x: x[1])
    pairs = [(ids[i], n) for n, i in names]
    if LSTAR in ids:
        return
    pairs.append((LSTAR, 'ColorStateListItem_android_lStar'))
    pairs.sort()
    table[key] = ('int[]', '{ ' + ', '.join('0x%08x' % i for i, _ in pairs) + ' }')
    for index, (_, n) in enumerate(pairs):
        table[('styleable', n)] = ('int', str(index))


def write_r(out_dir, package, rows):
    """rows: list of (type, name, kind, value)."""
    by_type = {}
    for rtype, name, kind, value in rows:
        by_type.setdefault(rtype, []).append((name, kind, value))
    lines = ['/* Made by build/resources.py from the resource table aapt built. */',
             'package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append('  public static final class %s {' % rtype)
        for name, kind, value in sorted(by_type[rtype]):
            if kind == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out_dir, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(lines) + '\n')


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument('--aapt', default='aapt')
    parser.add_argument('--framework', default='/usr/share/android-framework-res/framework-res.apk')
    parser.add_argument('--extra-aar', action='append', default=[],
                        help='an AAR fetched alone (its POM imports a BOM that is not served)')
    args = parser.parse_args()
    for path in args.extra_aar:
        shutil.copy(path, os.path.join(TARGET, 'aars'))

    unpack_classes(os.path.join(TARGET, 'aars'), os.path.join(TARGET, 'classes'))
    unpack_classes(os.path.join(TARGET, 'aars-test'), os.path.join(TARGET, 'test-classes'))

    # aapt v1 has no navigation type: the graphs go in as xml, and R.navigation names the same ids
    app_res = os.path.join(TARGET, 'app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(APP_RES, app_res, ignore=lambda d, names: ['navigation'] if d == APP_RES else [])
    nav_dir = os.path.join(APP_RES, 'navigation')
    nav_names = []
    if os.path.isdir(nav_dir):
        os.makedirs(os.path.join(app_res, 'xml'), exist_ok=True)
        for f in sorted(os.listdir(nav_dir)):
            shutil.copy(os.path.join(nav_dir, f), os.path.join(app_res, 'xml', f))
            nav_names.append(os.path.splitext(f)[0])

    aar_res_root = os.path.join(TARGET, 'aar-res')
    shutil.rmtree(aar_res_root, ignore_errors=True)
    libraries = []  # (package, R.txt)
    res_dirs = [app_res]
    aar_dir = os.path.join(TARGET, 'aars')
    known = framework_attrs(args.framework)
    defined = set()
    # exoplayer-ui and media3-ui both ship layout/exo_player_view, each with its own view classes; the first -S
    # wins, and the app's Compose video players (exoplayer_compose) inflate media3's PlayerView
    for name in sorted(os.listdir(aar_dir), key=lambda n: (n.startswith('exoplayer-'), n)):
        if not name.endswith('.aar'):
            continue
        out = os.path.join(aar_res_root, name[:-4])
        package, r_txt, has_res = copy_aar_res(os.path.join(aar_dir, name), out, defined, known)
        if has_res:
            res_dirs.append(out)
        if r_txt.strip():
            libraries.append((package, r_txt))

    symbols_dir = os.path.join(TARGET, 'r-txt')
    os.makedirs(symbols_dir, exist_ok=True)
    os.makedirs(os.path.join(TARGET, 'aapt-r'), exist_ok=True)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = [args.aapt, 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', args.framework, '-F', apk, '-m', '-J', os.path.join(TARGET, 'aapt-r'), '--output-text-symbols', symbols_dir]
    for d in res_dirs:
        cmd += ['-S', d]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')

    table = parse_r_txt(open(os.path.join(symbols_dir, 'R.txt')).read())
    put_back_lstar(table)
    for name in nav_names:
        table[('navigation', name)] = table[('xml', name)]
    rows = [(t, n, k, v) for (t, n), (k, v) in table.items()]
    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    own = [APP_PACKAGE] + own_r_packages()
    for package in own:
        write_r(r_dir, package, rows)
    done = set(own)
    for package, r_txt in libraries:
        if package in done:
            continue
        done.add(package)
        lib_rows = []
        for (t, n), (k, v) in parse_r_txt(r_txt).items():
            if (t, n) in table:
                lib_rows.append((t, n) + table[(t, n)])
        write_r(r_dir, package, lib_rows)

    config_dir = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, apk, APP_PACKAGE))


if __name__ == '__main__':
    main()
