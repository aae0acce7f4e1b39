#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), before Kotlin and javac.

1. Expands each AAR's classes.jar and libs/*.jar into target/classes (test AARs into
   target/test-classes): Maven puts no AAR on a class path.
2. Links the Android resources with Debian's aapt2: the AARs' res (macros inlined) and
   src/main/res, against framework-res.apk plus a supplement of the API 35 public resources
   that framework-res (API 29) lacks. It writes resources.ap_ (read by Robolectric), checks
   every pin of res/values/public.xml, and compiles the final R classes into target/classes.
3. Copies src/main/java, less the files named in build/excluded.txt, to target/app-src.

Usage: prepare.py <basedir> <android-all.jar>
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

BASE, ANDROID_ALL = sys.argv[1], sys.argv[2]
T = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['com.valralix.bsm.common', 'com.valralix.home', 'com.valralix.mine', 'com.valralix.wallet',
                'com.lorreno.barcode', 'com.lorreno.browser', 'com.lorreno.photo']


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('prepare: failed: ' + ' '.join(cmd[:3]))
    return r.stdout


def aar_list(name):
    p = os.path.join(T, name)
    if not os.path.exists(p):
        return []
    return sorted(x for x in open(p).read().strip().split(os.pathsep) if x.endswith('.aar'))


def stamp_ok(path, text):
    return os.path.exists(path) and open(path).read() == text


def expand(aars, out):
    """classes.jar and libs/*.jar of each AAR into out; res, manifest and R.txt into target/aars."""
    stamp = os.path.join(out, 'META-INF', 'aar-tool.stamp')
    key = '\n'.join('%s %d' % (a, os.path.getsize(a)) for a in aars)
    if stamp_ok(stamp, key):
        return
    n = 0
    written = []
    for a in aars:
        name = os.path.basename(a)[:-4]
        dest = os.path.join(T, 'aars', name)
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(a) as z:
            for e in z.namelist():
                if e.startswith('res/') or e in ('AndroidManifest.xml', 'R.txt'):
                    z.extract(e, dest)
                elif e == 'classes.jar' or (e.startswith('libs/') and e.endswith('.jar')):
                    import io
                    with zipfile.ZipFile(io.BytesIO(z.read(e))) as j:
                        for c in j.namelist():
                            if c.endswith('/') or c.endswith('module-info.class') or c.startswith('META-INF/versions/') \
                                    or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', c):
                                continue
                            j.extract(c, out)
                            written.append(c)
                            n += 1
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(os.path.join(out, 'META-INF', 'aar-tool.files'), 'w').write('\n'.join(written))
    open(stamp, 'w').write(key)
    print('[prepare] %d AARs expanded (%d files) into %s' % (len(aars), n, out))


def aar_package(d):
    m = os.path.join(d, 'AndroidManifest.xml')
    if not os.path.exists(m):
        return None
    g = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
    return g.group(1) if g else None


def supplement(work):
    """android-sup.apk: the public android resources of API 35 that framework-res.apk lacks."""
    apk = os.path.join(work, 'android-sup.apk')
    if os.path.exists(apk):
        return apk
    have, type_ids = set(), {}
    for line in run(['aapt2', 'dump', 'resources', FRAMEWORK]).splitlines():
        m = re.match(r'\s*resource 0x01(\w\w)\w{4} (\w+)/(\S+)', line)
        if m:
            have.add((m.group(2), m.group(3)))
            type_ids.setdefault(m.group(2), m.group(1))
    vals, pubs = [], []
    fmt = {'attr': '<attr name="%s"/>', 'color': '<color name="%s">#00000000</color>',
           'string': '<string name="%s">x</string>', 'id': '<item type="id" name="%s"/>',
           'bool': '<bool name="%s">false</bool>', 'dimen': '<dimen name="%s">0dp</dimen>',
           'integer': '<integer name="%s">0</integer>', 'array': '<array name="%s"/>',
           'drawable': '<drawable name="%s">#00000000</drawable>'}
    for typ in fmt:
        out = run(['javap', '-constants', '-cp', ANDROID_ALL, 'android.R$' + typ])
        for m in re.finditer(r'public static final int (\w+) = (-?\d+);', out):
            name, rid = m.group(1), int(m.group(2)) & 0xffffffff
            if (typ, name) in have or '%02x' % ((rid >> 16) & 0xff) != type_ids.get(typ):
                continue
            vals.append(fmt[typ] % name)
            pubs.append('<public type="%s" name="%s" id="0x%08x"/>' % (typ, name, rid))
    src = os.path.join(work, 'sup')
    os.makedirs(os.path.join(src, 'res', 'values'), exist_ok=True)
    open(os.path.join(src, 'res', 'values', 'values.xml'), 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(vals))
    open(os.path.join(src, 'res', 'values', 'public.xml'), 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(pubs))
    open(os.path.join(src, 'AndroidManifest.xml'), 'w').write('<manifest package="android"/>\n')
    run(['aapt2', 'compile', '--dir', os.path.join(src, 'res'), '-o', os.path.join(src, 'res.zip')])
    run(['aapt2', 'link', '-x', '--allow-reserved-package-id', '-I', FRAMEWORK, '--manifest',
         os.path.join(src, 'AndroidManifest.xml'), '-o', apk, os.path.join(src, 'res.zip')])
    print('[prepare] android-sup.apk: %d resources' % len(vals))
    return apk


def inline_macros(res):
    macros = {}
    files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    for f in files:
        s = open(f, encoding='utf-8').read()
        if '<macro' in s:
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
                macros[m.group(1)] = m.group(2).strip()
            open(f, 'w', encoding='utf-8').write(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s))
    if macros:
        for f in files:
            s = open(f, encoding='utf-8').read()
            if '@macro/' in s:
                open(f, 'w', encoding='utf-8').write(re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], s))


def tree_hash(*dirs):
    h = hashlib.sha1()
    for d in dirs:
        for r, ds, fs in sorted(os.walk(d)):
            ds.sort()
            for f in sorted(fs):
                p = os.path.join(r, f)
                h.update(p.encode())
                h.update(open(p, 'rb').read())
    return h.hexdigest()


def resources(aars):
    work = os.path.join(T, 'android-res')
    flat = os.path.join(work, 'flat')
    os.makedirs(flat, exist_ok=True)
    manifest = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
    app_res = os.path.join(BASE, 'src', 'main', 'res')
    key = tree_hash(app_res) + '\n' + open(manifest, 'rb').read().decode() + '\n'.join(aars + APP_PACKAGES)
    stamp = os.path.join(work, 'stamp')
    if stamp_ok(stamp, key) and os.path.exists(os.path.join(T, 'classes', 'com', 'valralix', 'bsm', 'R.class')):
        return
    sup = supplement(work)
    libs, packages = [], []
    for a in aars:
        d = os.path.join(T, 'aars', os.path.basename(a)[:-4])
        pkg = aar_package(d)
        rtxt = os.path.join(d, 'R.txt')
        if pkg and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and pkg not in packages:
            packages.append(pkg)
        res = os.path.join(d, 'res')
        if os.path.isdir(res) and os.listdir(res):
            z = os.path.join(flat, os.path.basename(d) + '.zip')
            if not os.path.exists(z):
                inline_macros(res)
                run(['aapt2', 'compile', '--dir', res, '-o', z])
            libs.append(z)
    app_zip = os.path.join(flat, 'app.zip')
    if os.path.exists(app_zip):
        os.remove(app_zip)
    run(['aapt2', 'compile', '--dir', app_res, '-o', app_zip])
    gen = os.path.join(work, 'r')
    shutil.rmtree(gen, ignore_errors=True)
    cmd = ['aapt2', 'link', '-o', os.path.join(work, 'resources.ap_'), '-I', FRAMEWORK, '-I', sup,
           '--manifest', manifest, '--java', gen, '--auto-add-overlay', '--no-version-vectors',
           '--extra-packages', ':'.join(packages + APP_PACKAGES)]
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for z in libs + [app_zip]:
        cmd += ['-R', z]
    run(cmd)
    # every pin of public.xml must stand where it says
    table = {}
    for line in run(['aapt2', 'dump', 'resources', os.path.join(work, 'resources.ap_')]).splitlines():
        m = re.match(r'\s*resource 0x(7f\w{6}) (\w+)/(\S+)', line)
        if m:
            table[(m.group(2), m.group(3))] = int(m.group(1), 16)
    pub = os.path.join(app_res, 'values', 'public.xml')
    if os.path.exists(pub):
        for m in re.finditer(r'<public type="(\w+)" name="([^"]+)" id="0x(\w+)"', open(pub).read()):
            if table.get((m.group(1), m.group(2))) != int(m.group(3), 16):
                sys.exit('prepare: pinned %s/%s 0x%s is not where public.xml put it' % m.groups())
    srcs = [os.path.join(r, f) for r, _, fs in os.walk(gen) for f in fs if f.endswith('.java')]
    out = os.path.join(T, 'classes')
    os.makedirs(out, exist_ok=True)
    run(['javac', '-nowarn', '--release', '8', '-d', out] + srcs)
    open(stamp, 'w').write(key)
    print('[prepare] resources linked: %d library res, %d R packages' % (len(libs), len(srcs)))


def clean_app_classes():
    """Removes the app's classes of an earlier build, so that a file left out no longer counts."""
    out = os.path.join(T, 'classes')
    listing = os.path.join(out, 'META-INF', 'aar-tool.files')
    if not os.path.exists(listing):
        return
    keep = set(open(listing).read().split('\n'))
    gen = os.path.join(T, 'android-res', 'r')
    r_dirs = set(os.path.relpath(r, gen) for r, _, fs in os.walk(gen) if 'R.java' in fs)
    for r, _, fs in os.walk(out):
        rel_dir = os.path.relpath(r, out)
        for f in fs:
            if not f.endswith('.class'):
                continue
            rel = f if rel_dir == '.' else rel_dir + '/' + f
            if rel in keep or (rel_dir in r_dirs and (f == 'R.class' or f.startswith('R$'))):
                continue
            os.remove(os.path.join(r, f))


def sources():
    src = os.path.join(BASE, 'src', 'main', 'java')
    out = os.path.join(T, 'app-src')
    excluded = set()
    lst = os.path.join(BASE, 'build', 'excluded.txt')
    if os.path.exists(lst):
        for line in open(lst, encoding='utf-8'):
            line = line.split('#')[0].strip()
            if line:
                excluded.add(line)
    keep = set()
    for r, _, fs in os.walk(src):
        for f in fs:
            rel = os.path.relpath(os.path.join(r, f), src)
            if rel in excluded or any(rel.startswith(e) for e in excluded if e.endswith('/')):
                continue
            keep.add(rel)
            dst = os.path.join(out, rel)
            s = os.path.join(src, rel)
            if not os.path.exists(dst) or open(dst, 'rb').read() != open(s, 'rb').read():
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(s, dst)
    for r, _, fs in os.walk(out):
        for f in fs:
            if os.path.relpath(os.path.join(r, f), out) not in keep:
                os.remove(os.path.join(r, f))
    print('[prepare] %d sources in the build, %d left out (build/excluded.txt)' % (len(keep), len(excluded)))


expand(aar_list('aar-list.txt'), os.path.join(T, 'classes'))
expand(aar_list('test-aar-list.txt'), os.path.join(T, 'test-classes'))
resources(aar_list('aar-list.txt'))
clean_app_classes()
sources()
