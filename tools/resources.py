#!/usr/bin/env python3
"""The app's resource step, run by Maven at generate-sources.

1. target/generated-sources/src: the sources of src/main/java less those in tools/excluded.txt.
2. The AAR libraries' res (libs/target/aar), copied with the patches that aapt 1 needs.
3. A public.xml that pins every defined resource that a given R.java names to the id it gives there.
4. aapt links src/main/AndroidManifest.xml, src/main/res and the libraries' res into target/resources.ap_
   and writes R.java for the manifest package.
5. An R class for each library package and each package in tools/r-packages.txt that has no given R.java."""
import os, re, shutil, subprocess, sys
from collections import defaultdict

root, target = sys.argv[1], sys.argv[2]
java = os.path.join(root, 'src/main/java')
gen = os.path.join(target, 'generated-sources')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def read(path):
    return open(path, encoding='utf-8').read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def lines(path):
    if not os.path.exists(path):
        return []
    return [l.strip() for l in read(path).splitlines() if l.strip() and not l.startswith('#')]


# 1. sources
excluded = set(lines(os.path.join(root, 'tools/excluded.txt')))
src_out = os.path.join(gen, 'src')
shutil.rmtree(src_out, ignore_errors=True)
given_r = {}
for d, _, files in os.walk(java):
    for fn in files:
        path = os.path.join(d, fn)
        rel = os.path.relpath(path, java)
        if fn == 'R.java':
            given_r[os.path.dirname(rel).replace(os.sep, '.')] = path
        if rel in excluded:
            continue
        dest = os.path.join(src_out, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(path, dest)

# 2. the given ids
given = {}
for path in given_r.values():
    kind = None
    for line in read(path).splitlines():
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static (?:final )?int (\w+) *= *(-?\w+);', line)
        if m and kind and kind != 'styleable':
            given[(kind, m.group(1))] = int(m.group(2), 0) & 0xffffffff

# 3. the libraries' res, patched for aapt 1
index = [l.split() for l in lines(os.path.join(root, 'libs/target/aar/index.txt'))]
lib_res = []
res_copy = os.path.join(target, 'res-libs')
shutil.rmtree(res_copy, ignore_errors=True)


def patch_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), '@null'), text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+)%</dimen>',
                  lambda m: f'<item name="{m.group(1)}" type="dimen" format="float">{float(m.group(2)) / 100}</item>', text)
    return re.sub(r'<declare-styleable name="[^"]+">.*?</declare-styleable>', dedupe_attrs, text, flags=re.S)


def dedupe_attrs(styleable):
    seen = set()

    def once(attr):
        name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
        keep = name not in seen
        seen.add(name)
        return attr.group(0) if keep else ''
    return re.sub(r'<attr name="[^"]+"[^>]*/>', once, styleable.group(0))


for i, (folder, package) in enumerate(index):
    res = os.path.join(root, 'libs/target/aar', folder, 'res')
    if not os.path.isdir(res):
        continue
    dest = os.path.join(res_copy, str(i))
    shutil.copytree(res, dest)
    for d, _, files in os.walk(dest):
        for fn in files:
            if not fn.endswith('.xml'):
                continue
            path = os.path.join(d, fn)
            text = read(path)
            new = patch_values(text) if os.path.basename(d).startswith('values') else re.sub(r'"@id/', '"@+id/', text)
            if new != text:
                write(path, new)
    lib_res.append(dest)

app_res = os.path.join(root, 'src/main/res')
all_res = [app_res] + lib_res

# 4. what the res trees define, and the pins for it
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'array': 'array', 'string-array': 'array', 'integer-array': 'array', 'plurals': 'plurals',
              'style': 'style', 'attr': 'attr', 'declare-styleable': 'styleable', 'fraction': 'fraction', 'drawable': 'drawable'}


def defined(res):
    out = set()
    if not os.path.isdir(res):
        return out
    for d in os.listdir(res):
        kind = d.split('-')[0]
        for fn in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, fn)
            text = read(path) if fn.endswith('.xml') else ''
            out.update(('id', n) for n in re.findall(r'@\+id/(\w+)', text))
            if kind != 'values':
                out.add((kind, fn.split('.')[0]))
                continue
            if fn == 'public.xml':
                continue
            for tag, name in re.findall(r'<([\w-]+)\s+name="([^"]+)"', text):
                if tag in VALUE_TAGS and not name.startswith('android:'):
                    out.add((VALUE_TAGS[tag], name))
            for attrs in re.findall(r'<item\s+([^>]*)>', text):
                t = re.search(r'type="(\w+)"', attrs)
                n = re.search(r'name="([^"]+)"', attrs)
                if t and n:
                    out.add((t.group(1), n.group(1)))
    return out


defs = set()
for res in all_res:
    defs |= defined(res)
pins = {}
for kind, name in defs:
    key = (kind, name.replace('.', '_'))
    if key in given:
        pins[(kind, name)] = given[key]
public = os.path.join(target, 'res-public')
shutil.rmtree(public, ignore_errors=True)
write(os.path.join(public, 'values/public.xml'), '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(
    f'    <public type="{k}" name="{n}" id="0x{v:08x}"/>\n' for (k, n), v in sorted(pins.items())) + ''.join(
    f'    <item type="id" name="{n}"/>\n' for (k, n) in sorted(pins) if k == 'id') + '</resources>\n')

# 5. aapt
r_out = os.path.join(gen, 'r')
shutil.rmtree(r_out, ignore_errors=True)
os.makedirs(r_out)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
       '-M', os.path.join(root, 'src/main/AndroidManifest.xml'), '-S', public]
for res in all_res:
    if os.path.isdir(res):
        cmd += ['-S', res]
cmd += ['-I', FRAMEWORK, '-J', r_out, '-F', os.path.join(target, 'resources.ap_'), '--output-text-symbols', target]
assets = os.path.join(root, 'src/main/assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
subprocess.run(cmd, check=True)

# 6. R classes from the linked R.txt
linked = {}
for line in read(os.path.join(target, 'R.txt')).splitlines():
    parts = line.split(' ', 3)
    linked[(parts[1], parts[2])] = (parts[0], parts[3])
app_package = re.search(r'package="([^"]+)"', read(os.path.join(root, 'src/main/AndroidManifest.xml'))).group(1)


def write_r(package, names):
    if package in given_r or package == app_package:
        return
    by_kind = defaultdict(list)
    for kind, name in sorted(set(names)):
        if (kind, name) in linked:
            jtype, value = linked[(kind, name)]
            value = value.replace('{', 'new int[] {') if jtype == 'int[]' else value
            by_kind[kind].append(f'    public static {jtype} {name} = {value};\n')
    body = ''.join(f'  public static final class {k} {{\n' + ''.join(v) + '  }\n' for k, v in by_kind.items())
    write(os.path.join(r_out, package.replace('.', '/'), 'R.java'),
          f'package {package};\n\npublic final class R {{\n{body}}}\n')


for folder, package in index:
    rtxt = os.path.join(root, 'libs/target/aar', folder, 'R.txt')
    if os.path.exists(rtxt):
        write_r(package, [tuple(l.split(' ', 3)[1:3]) for l in read(rtxt).splitlines() if l.strip()])
own = [(k, n.replace('.', '_')) for k, n in defined(app_res)]
own += [(k, n) for (k, n) in linked if k == 'styleable' and any(n == s or n.startswith(s + '_') for t, s in own if t == 'styleable')]
for package in lines(os.path.join(root, 'tools/r-packages.txt')):
    write_r(package, own)
