#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied into <target>/aar-files.

Each AAR goes to <target>/aar/<group>/<artifact>; its classes.jar and libs/*.jar are merged into
<target>/classes, so the module's jar carries them. <target>/aar/index.txt lists each AAR's folder
and manifest package for the app's resource step."""
import io, os, re, sys, zipfile

target = sys.argv[1]
src = os.path.join(target, 'aar-files')
classes = os.path.join(target, 'classes')
out = os.path.join(target, 'aar')
os.makedirs(classes, exist_ok=True)
index = []


def merge_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('/') or name.startswith('META-INF/') and not name.startswith('META-INF/services/') \
                    and not name.endswith('.kotlin_module'):
                continue
            dest = os.path.join(classes, name)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(jar.read(name))


for root, _, files in os.walk(src):
    for fn in sorted(files):
        if not fn.endswith('.aar'):
            continue
        rel = os.path.relpath(root, src).split(os.sep)
        group, artifact = '.'.join(rel[:-2]), rel[-2]
        dest = os.path.join(out, group, artifact)
        with zipfile.ZipFile(os.path.join(root, fn)) as aar:
            for name in aar.namelist():
                if name.endswith('/'):
                    continue
                data = aar.read(name)
                if name == 'classes.jar' or name.startswith('libs/') and name.endswith('.jar'):
                    merge_jar(data)
                elif name.startswith('res/') or name in ('AndroidManifest.xml', 'R.txt') or name.startswith('assets/'):
                    path = os.path.join(dest, name)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, 'wb') as f:
                        f.write(data)
        manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        index.append(f'{group}/{artifact} {package}')

os.makedirs(out, exist_ok=True)
with open(os.path.join(out, 'index.txt'), 'w') as f:
    f.write('\n'.join(index) + '\n')
