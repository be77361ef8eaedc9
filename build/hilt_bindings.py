#!/usr/bin/env python3
"""The build's hilt-bindings step (after the Kotlin and Java steps, before the Dagger step): runs the
hilt-extensions processor (it.czerwinski.android.hilt:hilt-processor, which the app's own build ran over
its sources) over the compiled classes annotated @Bound or @BoundTo, and compiles the binding modules it
makes that the tree does not hold already into target/classes, so that App_HiltComponents can name them.

    python3 build/hilt_bindings.py TARGET PROCESSOR_DIR CLASSPATH"""
import os, re, subprocess, sys

target, proc_dir, classpath = sys.argv[1:4]
src = os.path.join(target, 'src-in')
out = os.path.join(target, 'generated-sources', 'hilt-bindings')
cp = [p for p in classpath.split(os.pathsep) if p and not p.endswith('.aar')] + [os.path.join(target, 'classes')]
cp = os.pathsep.join(cp)
processor = os.pathsep.join(os.path.join(proc_dir, f) for f in sorted(os.listdir(proc_dir)) if f.endswith('.jar'))

ANN = re.compile(r'^\s*@(Bound|BoundTo)\b', re.M)
DECL = re.compile(r'^(?:[\w@().,:"= ]*?\s)?(?:class|object|interface)\s+(\w+)', re.M)
names = []
for d, _, fs in os.walk(src):
    for f in fs:
        if not f.endswith(('.kt', '.java')):
            continue
        t = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
        m = ANN.search(t)
        if not m:
            continue
        pkg = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
        pkg = pkg.group(1) + '.' if pkg else ''
        for a in ANN.finditer(t):
            c = DECL.search(t, a.end())
            if c:
                names.append(pkg + c.group(1))
# classes that a binding module of the tree binds already (it may name another component than the processor would)
bound = set()
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith('_BindingsModule.java'):
            t = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            pkg = re.search(r'^\s*package\s+([\w.]+)', t, re.M).group(1)
            imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import\s+([\w.]+);', t, re.M))
            for n in re.findall(r'\(\s*(?:@\w+\s+)*(\w+)\s+\w+\s*\)\s*;', t):
                bound.add(imports.get(n, pkg + '.' + n))
names = sorted(set(names) - bound)
subprocess.run(['rm', '-rf', out], check=True)
os.makedirs(out)
args = os.path.join(target, 'hilt-bindings.args')
with open(args, 'w') as f:
    f.write('\n'.join(['-proc:only', '-nowarn', '-processorpath', processor + os.pathsep + cp, '-cp', cp, '-s', out] + names))
subprocess.run(['javac', '@' + args], check=True)

made = []
for d, _, fs in os.walk(out):
    for f in fs:
        p = os.path.join(d, f)
        rel = os.path.relpath(p, out)
        if os.path.exists(os.path.join(src, rel)):
            os.remove(p)   # the tree holds this module already
        else:
            made.append(p)
if made:
    subprocess.run(['javac', '--release', '17', '-proc:none', '-nowarn', '-cp', cp, '-d', os.path.join(target, 'classes')] + made, check=True)
print('hilt-bindings: %d bound classes, %d binding modules made' % (len(names), len(made)))
