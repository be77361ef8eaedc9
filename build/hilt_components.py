#!/usr/bin/env python3
"""Remakes src/main/java/tech/torravel/walkfit/App_HiltComponents.java (a maintenance tool; the build
does not run it) from the first commit's version of that file, whose component annotations lost their
module lists: each component names only the injectors and entry points whose classes are in the build
(left-out.txt), and gets back its modules (Hilt's own, the subcomponent builder modules, and every
@InstallIn module in the build, including the binding modules the build's hilt-bindings step makes).
Run it after left-out.txt is remade, with `mvn compile` done (it reads target/generated-sources):

    python3 build/hilt_components.py [NAME ...]

Each NAME (an entry point, an injector, or a view model's X_HiltModules.BindsModule/KeyModule) is left
out too: pass the roots of the [Dagger/MissingBinding] errors of the build's dagger-compile step, and
repeat until it compiles. Prints what it left out."""
import os, re, sys, subprocess
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = ROOT + '/src/main/java'
REL = 'tech/torravel/walkfit/App_HiltComponents.java'
orig = subprocess.run(['git', '-C', ROOT, 'show', 'f6c79ef:src/main/java/' + REL], capture_output=True, text=True).stdout
extra_drop = set(sys.argv[1:])   # names to leave out (qualified)
extra_drop |= set(d.rsplit('.', 1)[0] + '.HiltWrapper_' + d.rsplit('.', 1)[1] for d in list(extra_drop) if '.' in d)

def left_out():
    pats = []
    for l in open(ROOT + '/left-out.txt'):
        p = l.split('#', 1)[0].strip()
        if p:
            pats.append(p)
    return pats
pats = left_out()
def out(rel):
    return any(rel == p or (p.endswith('/') and rel.startswith(p)) for p in pats)

inbuild = []
for d, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.kt', '.java')):
            rel = os.path.relpath(os.path.join(d, f), SRC)
            if not out(rel):
                inbuild.append(rel)
inbuild.append('../../../stubs')
# the binding modules the build's hilt-bindings step makes (build/hilt_bindings.py; present after a build)
GEN = ROOT + '/target/generated-sources/hilt-bindings'
for d, _, fs in os.walk(GEN):
    inbuild += [os.path.join(d, f) for f in fs if f.endswith('.java')]
classes = set()   # qualified names of classes declared in in-build files (top + nested one level)
modules = {}      # component -> [qualified module]
COMP = {'SingletonComponent': 'SingletonC', 'ActivityRetainedComponent': 'ActivityRetainedC', 'ActivityComponent': 'ActivityC',
        'FragmentComponent': 'FragmentC', 'ViewModelComponent': 'ViewModelC', 'ServiceComponent': 'ServiceC',
        'ViewComponent': 'ViewC', 'ViewWithFragmentComponent': 'ViewWithFragmentC'}
DECL = re.compile(r'^([ \t]*)(?:[\w@().,"= ]*?\s)?(class|interface|object)\s+(\w+)', re.M)
for rel in inbuild:
    if rel.startswith('../'):
        continue
    if rel.endswith('App_HiltComponents.java'):
        continue
    t = open(os.path.join(SRC, rel), encoding='utf-8', errors='replace').read()
    m = re.search(r'^package\s+([\w.]+)', t, re.M)
    pkg = m.group(1) if m else ''
    decls = []
    top = None
    for d in DECL.finditer(t):
        if d.group(1) == '':
            top = d.group(3)
            q = pkg + '.' + top
        else:
            q = pkg + '.' + (top + '.' if top else '') + d.group(3)
        classes.add(q)
        decls.append((d.start(), q))
    for ii in re.finditer(r'@InstallIn\s*\(', t):
        j = t.index(')', ii.end())
        args = t[ii.end():j]
        comps = [COMP[c] for c in re.findall(r'(\w+Component)\b', args) if c in COMP]
        nxt = [q for (pos, q) in decls if pos > ii.start()]
        if not nxt or not comps:
            continue
        q = nxt[0]
        # find the declaration's position to read the annotations between
        pos = [p for (p, qq) in decls if qq == q][0]
        ann = t[max(0, ii.start() - 300):pos]
        ann_after = t[ii.start():pos]
        if not re.search(r'@(dagger\.)?Module\b', ann_after + t[max(0, ii.start() - 200):ii.start()]):
            continue
        if 'EntryPoint' in ann_after:
            continue
        for c in comps:
            modules.setdefault(c, []).append(q)

noarg_inject = set()
for rel in inbuild:
    if rel.endswith('_GeneratedInjector.java'):
        tt = open(os.path.join(SRC, rel), encoding='utf-8', errors='replace').read()
        if re.search(r'void inject\w*\(\s*\);', tt):
            noarg_inject.add(rel[:-5].replace('/', '.'))

def exists_lib(q):
    parts = q.split('.')
    for k in range(len(parts), 0, -1):
        path = '/'.join(parts[:k]) + ('$' + '$'.join(parts[k:]) if parts[k:] else '') + '.class'
        if os.path.exists(ROOT + '/target/classes/' + path):
            return True
    return False

# imports of the original file
imports = dict((m.group(1).split('.')[-1], m.group(1)) for m in re.finditer(r'^import\s+([\w.]+);', orig, re.M))
dropped = []
def keep(name):
    q = imports.get(name.split('.')[0])
    if q and '.' in name:
        q = q + '.' + name.split('.', 1)[1]
    if q is None:
        q = name if '.' in name and name[0].islower() else 'tech.torravel.walkfit.' + name
    if name in extra_drop or q in extra_drop:
        return False
    if not q.startswith('tech.torravel.'):
        return True
    if q in noarg_inject:
        print('no-argument inject() in', q)
        return False
    return q in classes or exists_lib(q) or q.startswith('tech.torravel.walkfit.App_HiltComponents')

lines = orig.split('\n')
res = []
for l in lines:
    m = re.match(r'^import\s+([\w.]+);', l)
    if m and m.group(1).startswith('tech.torravel.'):
        if m.group(1) in classes and m.group(1).split('.')[-1] not in extra_drop and m.group(1) not in extra_drop:
            res.append(l)
        continue
    m = re.match(r'^(\s*public static abstract class (\w+) implements )(.*)( \{)$', l)
    if m:
        names = [n.strip() for n in m.group(3).split(',')]
        kept = [n for n in names if keep(n)]
        dropped += [(m.group(2), n) for n in names if n not in kept]
        l = m.group(1) + ', '.join(kept) + m.group(4)
    res.append(l)
text = '\n'.join(res)
# An entry point that the first commit's file lists on a component its @InstallIn does not name goes where
# @InstallIn says (its callers fetch it from there).
MOVED = {'tech.torravel.walkfit.features.challenges.di.HiltWrapper_ViewModelFactoryEntryPoint': ['ActivityC', 'FragmentC', 'ServiceC']}
for name, comps in MOVED.items():
    if name not in text:
        continue
    text = text.replace(', ' + name + ',', ',').replace(', ' + name + ' {', ' {')
    for c in comps:
        text = re.sub(r'(public static abstract class ' + c + r' implements [^{]*?) \{', lambda m: m.group(1) + ', ' + name + ' {', text, count=1)

HILT = {
    'SingletonC': ['dagger.hilt.android.internal.modules.ApplicationContextModule',
                   'dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule',
                   'androidx.hilt.work.HiltWrapper_WorkerFactoryModule',
                   'ActivityRetainedCBuilderModule', 'ServiceCBuilderModule'],
    'ActivityRetainedC': ['dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule',
                          'dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule',
                          'ActivityCBuilderModule', 'ViewModelCBuilderModule'],
    'ActivityC': ['dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule',
                  'dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule',
                  'FragmentCBuilderModule', 'ViewCBuilderModule'],
    'ViewModelC': ['dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule'],
    'FragmentC': ['ViewWithFragmentCBuilderModule'],
    'ViewC': [], 'ViewWithFragmentC': [], 'ServiceC': [],
}
for c in HILT:
    ms = HILT[c] + sorted(set(m for m in modules.get(c, []) if m not in extra_drop and m.split('.')[-1] not in extra_drop))
    lst = ',\n            '.join(x + '.class' for x in ms)
    ann = '@Component' if c == 'SingletonC' else '@Subcomponent'
    text = re.sub(r'(\n    )' + ann + r'(\n    @\w+\n    public static abstract class ' + c + r' )',
                  r'\1' + ann + '(\n        modules = {\n            ' + lst.replace('\\', '\\\\') + '\n        }\n    )' + r'\2', text)
BUILDERS = {'ViewWithFragmentCBuilderModule': ('ViewWithFragmentC', 'ViewWithFragmentComponentBuilder'),
            'FragmentCBuilderModule': ('FragmentC', 'FragmentComponentBuilder'),
            'ViewCBuilderModule': ('ViewC', 'ViewComponentBuilder'),
            'ViewModelCBuilderModule': ('ViewModelC', 'ViewModelComponentBuilder'),
            'ActivityCBuilderModule': ('ActivityC', 'ActivityComponentBuilder'),
            'ActivityRetainedCBuilderModule': ('ActivityRetainedC', 'ActivityRetainedComponentBuilder'),
            'ServiceCBuilderModule': ('ServiceC', 'ServiceComponentBuilder')}
for b, (c, iface) in BUILDERS.items():
    text = text.replace('    @dagger.Module\n    public interface %s {\n    }' % b,
                        '    @dagger.Module(subcomponents = %s.class)\n    public interface %s {\n        @dagger.Binds\n        %s bind(%s.Builder builder);\n    }' % (c, b, iface, c))
open(os.path.join(SRC, REL), 'w').write(text)
for c, n in dropped:
    print('dropped', c, n)
print('modules:', {c: len(v) for c, v in modules.items()})
