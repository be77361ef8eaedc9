#!/usr/bin/env python3
"""Remakes the "does not compile yet" part of left-out.txt (a maintenance tool; the build does not run it).

Starts from every file under src/main/java (less the permanent entries of left-out.txt: lines that
carry a '# reason'), compiles with kotlinc, drops each file with an error, repeats; then javac on the
Java files with the Kotlin output, drops Java files with errors, and goes back to kotlinc until
nothing fails. stubs/ and the generated R must compile; the tool stops if they do not.
Needs `mvn generate-sources` and the compile class path first:
    mvn -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
    python3 build/left_out.py [--dry] [--resume]
About 15 minutes for the whole tree on 8 cores; it needs about 10 GB of memory.
"""
import os
import re
import subprocess
import sys
import time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
WORK = os.path.join(ROOT, 'target', 'left-out')
SRC = 'src/main/java'
HOME = os.path.expanduser('~')
M = HOME + '/.m2/repository'
K = M + '/org/jetbrains/kotlin'
KC = ':'.join([
    K + '/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar',
    K + '/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar',
    K + '/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar',
    K + '/kotlin-reflect/2.2.21/kotlin-reflect-2.2.21.jar',
    K + '/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar',
    M + '/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
    M + '/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',
    M + '/org/jetbrains/annotations/13.0/annotations-13.0.jar',
])
DAGGER_STEP = {'tech/torravel/walkfit/App_HiltComponents.java', 'tech/torravel/walkfit/Hilt_App.java'}
ERR = re.compile(r'^([^ ]+\.(?:kt|java)):(\d+):(\d+): error: (.*)$')
JERR = re.compile(r'^([^ ]+\.java):(\d+): error: (.*)$')


def classpath():
    cp = [p for p in open(os.path.join(ROOT, 'target', 'classpath.txt')).read().strip().split(':') if not p.endswith('.aar')]
    return cp + [ROOT + '/target/classes']


def all_files():
    out = []
    for d, _, fs in os.walk(os.path.join(ROOT, SRC)):
        for f in fs:
            if f.endswith('.kt') or f.endswith('.java'):
                out.append(os.path.relpath(os.path.join(d, f), os.path.join(ROOT, SRC)))
    return sorted(out)


def extra_files():
    out = []
    for top in ['stubs', 'target/generated-sources/r']:
        for d, _, fs in os.walk(os.path.join(ROOT, top)):
            for f in fs:
                if f.endswith('.kt') or f.endswith('.java'):
                    out.append(os.path.relpath(os.path.join(d, f), ROOT))
    return out


def read_left_out():
    permanent = []  # (pattern, line)
    for line in open(os.path.join(ROOT, 'left-out.txt')):
        line = line.rstrip('\n')
        if not line.strip() or line.lstrip().startswith('#'):
            continue
        if '#' in line:
            permanent.append((line.split('#', 1)[0].strip(), line))
    return permanent


def matches(path, pattern):
    if pattern.endswith('/'):
        return path.startswith(pattern)
    if '*' in pattern:
        rx = re.escape(pattern).replace(r'\*\*', '.*').replace(r'\*', '[^/]*')
        return re.fullmatch(rx, path) is not None
    return path == pattern


def kotlinc(files, out):
    args = ['-no-stdlib', '-no-reflect', '-cp', ':'.join(classpath()), '-d', out, '-jvm-target', '17',
            '-language-version', '2.0', '-api-version', '2.0', '-Xjvm-default=all', '-nowarn',
            '-Xplugin=' + K + '/kotlin-compose-compiler-plugin-embeddable/2.2.21/kotlin-compose-compiler-plugin-embeddable-2.2.21.jar',
            '-Xplugin=' + K + '/kotlin-parcelize-compiler/2.2.21/kotlin-parcelize-compiler-2.2.21.jar',
            '-Xplugin=' + K + '/kotlin-serialization-compiler-plugin-embeddable/2.2.21/kotlin-serialization-compiler-plugin-embeddable-2.2.21.jar']
    args += files
    with open(os.path.join(WORK, 'kotlinc.args'), 'w') as f:
        f.write('\n'.join(args))
    subprocess.run(['rm', '-rf', out])
    r = subprocess.run(['java', '-Xmx10g', '-Xss32m', '-cp', KC, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '@' + os.path.join(WORK, 'kotlinc.args')], cwd=ROOT, capture_output=True, text=True)
    text = r.stdout + r.stderr
    open(os.path.join(WORK, 'kotlin.log'), 'w').write(text)
    bad = {}
    for line in text.splitlines():
        m = ERR.match(line)
        if m:
            bad.setdefault(m.group(1), []).append(line)
    if r.returncode != 0 and not bad:
        sys.exit('kotlinc failed without file errors, see target/left-out/kotlin.log')
    return bad


def javac(files, kout, out):
    with open(os.path.join(WORK, 'javac.args'), 'w') as f:
        f.write('\n'.join(files))
    subprocess.run(['rm', '-rf', out])
    os.makedirs(out)
    r = subprocess.run(['javac', '-J-Xmx6g', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '--release', '17',
                        '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW', '-d', out,
                        '-cp', ':'.join([kout] + classpath()), '@' + os.path.join(WORK, 'javac.args')],
                       cwd=ROOT, capture_output=True, text=True)
    text = r.stdout + r.stderr
    open(os.path.join(WORK, 'javac.log'), 'w').write(text)
    # Each round's log is kept too: the first round's shows what the Java side drops.
    n = len([f for f in os.listdir(WORK) if f.startswith('javac.round')]) + 1
    open(os.path.join(WORK, 'javac.round%d.log' % n), 'w').write(text)
    bad = {}
    for line in text.splitlines():
        m = JERR.match(line)
        if m:
            bad.setdefault(m.group(1), []).append(line)
    if r.returncode != 0 and not bad:
        sys.exit('javac failed without file errors, see target/left-out/javac.log')
    return bad


def compress(excluded, every):
    """Lists a folder (with a trailing /) where all its files are excluded."""
    by_dir = {}
    for f in every:
        parts = f.split('/')
        for i in range(1, len(parts)):
            by_dir.setdefault('/'.join(parts[:i]) + '/', []).append(f)
    out = set()
    covered = set()
    for d in sorted(by_dir, key=lambda x: x.count('/')):
        if any(d.startswith(c) for c in covered):
            continue
        if all(f in excluded for f in by_dir[d]):
            out.add(d)
            covered.add(d)
    for f in excluded:
        if not any(f.startswith(c) for c in covered):
            out.add(f)
    return sorted(out)


def main():
    dry = '--dry' in sys.argv
    os.makedirs(WORK, exist_ok=True)
    permanent = read_left_out()
    every = all_files()
    perm_out = {f for f in every if any(matches(f, p) for p, _ in permanent)}
    excluded = set()
    if '--resume' in sys.argv and os.path.exists(os.path.join(WORK, 'excluded.txt')):
        excluded = set(open(os.path.join(WORK, 'excluded.txt')).read().split())
    extra = extra_files()
    rounds = 0
    while True:
        rounds += 1
        while True:
            inc = [SRC + '/' + f for f in every if f not in perm_out and f not in excluded]
            t = time.time()
            bad = kotlinc(inc + extra, os.path.join(WORK, 'kotlin-out'))
            own = {b[len(SRC) + 1:] for b in bad if b.startswith(SRC + '/')}
            others = [b for b in bad if not b.startswith(SRC + '/')]
            print('kotlinc: %d files in, %d with errors (%ds)' % (len(inc), len(own), time.time() - t), flush=True)
            if others:
                print('errors outside src/main/java:', '\n'.join(sorted(others)[:20]))
                for o in sorted(others)[:5]:
                    print('\n'.join(bad[o][:5]))
                sys.exit(1)
            if not own:
                break
            excluded |= own
            open(os.path.join(WORK, 'excluded.txt'), 'w').write('\n'.join(sorted(excluded)))
        # The Dagger step of the build compiles these two (App_HiltComponents names only what is in).
        jfiles = [SRC + '/' + f for f in every if f.endswith('.java') and f not in perm_out and f not in excluded
                  and f not in DAGGER_STEP]
        jfiles += [e for e in extra if e.endswith('.java')]
        t = time.time()
        bad = javac(jfiles, os.path.join(WORK, 'kotlin-out'), os.path.join(WORK, 'java-out'))
        own = {b[len(SRC) + 1:] for b in bad if b.startswith(SRC + '/')}
        others = [b for b in bad if not b.startswith(SRC + '/')]
        print('javac: %d files in, %d with errors (%ds)' % (len(jfiles), len(own), time.time() - t), flush=True)
        if others:
            print('javac errors outside src/main/java:', sorted(others)[:20])
            sys.exit(1)
        if not own:
            break
        excluded |= own
    kept = [f for f in every if f not in perm_out and f not in excluded]
    print('in the build: %d of %d files; left out for now: %d; permanent: %d' % (
        len(kept), len(every), len(excluded), len(perm_out)))
    if dry:
        return
    head = []
    for line in open(os.path.join(ROOT, 'left-out.txt')):
        if line.startswith('# --- does not compile yet'):
            break
        head.append(line)
    with open(os.path.join(ROOT, 'left-out.txt'), 'w') as f:
        f.write(''.join(head))
        f.write('# --- does not compile yet (made by a compile of the whole tree; each issue takes its folders off):\n')
        for e in compress(excluded, [x for x in every if x not in perm_out]):
            f.write(e + '\n')


if __name__ == '__main__':
    main()
