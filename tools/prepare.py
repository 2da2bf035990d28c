#!/usr/bin/env python3
"""Build step run by pom.xml (generate-sources), from the project's root.

1. Merges the classes of every AAR in target/aars into target/aar-classes.jar (Maven puts no AAR on the class path).
2. Unpacks the AARs' res/ and rewrites what Debian's aapt v1 can't read (aapt2-era tags, macros, API 30+ folders).
3. Merges the AARs' manifest entries (components, meta-data, permissions) into the app's manifest, as the
   Android build's manifest merger does, and links src/main/res with them against Debian's framework-res.apk: the R classes (final fields) go to
   target/generated-sources/r, the resource package to target/resources.ap_, which Robolectric loads.
4. Writes the hosts file and the TLS key store that point the app's servers at the stand-in in stubs/backend.
5. Builds the stand-in of the FIDO SDK's native white-box library (stubs/native) for the tests' library path.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

T = sys.argv[1] if len(sys.argv) > 1 else 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
GEN_R = os.path.join(T, 'generated-sources', 'r')
def current_aars():
    """The AARs in T/aars, the newest version of each (copy-dependencies leaves older copies behind)."""
    best = {}
    for a in glob.glob(os.path.join(T, 'aars', '*.aar')):
        name, version = re.match(r'(.+?)-(\d[^-]*(?:-.*)?)\.aar$', os.path.basename(a)).groups()
        key = [int(x) if x.isdigit() else -1 for x in re.split(r'[.-]', version)]
        if name not in best or key > best[name][0]:
            best[name] = (key, a)
    return sorted(a for _, a in best.values())


AARS = current_aars()


def newer(out, inputs):
    return not os.path.exists(out) or any(os.path.getmtime(i) > os.path.getmtime(out) for i in inputs)


def aar_classes():
    out = os.path.join('target', 'aar-classes.jar')  # the pom's system path
    listing = out + '.list'
    names = '\n'.join(os.path.basename(a) for a in AARS)
    if not newer(out, AARS) and os.path.exists(listing) and open(listing).read() == names:
        return
    seen = set()
    os.makedirs('target', exist_ok=True)
    with zipfile.ZipFile(out + '.tmp', 'w', zipfile.ZIP_DEFLATED) as dst:
        for aar in AARS:
            with zipfile.ZipFile(aar) as z:
                for name in z.namelist():
                    if name != 'classes.jar' and not re.match(r'libs/[^/]+\.jar$', name):
                        continue
                    with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                        for e in jar.infolist():
                            n = e.filename
                            if n in seen or n.endswith('/') or n == 'META-INF/MANIFEST.MF' or n.endswith('module-info.class') \
                                    or n.startswith('META-INF/versions/'):
                                continue
                            seen.add(n)
                            dst.writestr(n, jar.read(n))
    os.replace(out + '.tmp', out)
    open(listing, 'w').write(names)


def fix_res(root, macros):
    """Rewrites an AAR's res/ for aapt v1 (framework-res.apk here is API 29)."""
    for d in os.listdir(root):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(root, d))
    files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
    for p in files:
        s = open(p, encoding='utf-8').read()
        o = s
        if '/values' in p:
            s = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<id name="([^"]*)">[^<]*</id>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)
            s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
            s = re.sub(r'<dimen name="([^"]+)">([\d.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
            s = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)
        if '/layout' in p:
            s = re.sub(r'"@id/', '"@+id/', s)
        for _ in range(3):
            s = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        if s != o:
            open(p, 'w', encoding='utf-8').write(s)


def aar_res():
    """Unpacks res/ of each AAR once; returns [(res dir, package)]."""
    base = os.path.join(T, 'aar-res')
    stamp = os.path.join(base, '.done')
    if newer(stamp, AARS):
        shutil.rmtree(base, ignore_errors=True)
        for aar in AARS:
            d = os.path.join(base, os.path.basename(aar)[:-4])
            with zipfile.ZipFile(aar) as z:
                z.extractall(d, [n for n in z.namelist() if n.startswith('res/') or n == 'AndroidManifest.xml'])
        macros = {}
        for p in glob.glob(os.path.join(base, '*', 'res', 'values*', '*.xml')):
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(p, encoding='utf-8').read(), re.S):
                macros[m.group(1)] = m.group(2).strip()
        for r in glob.glob(os.path.join(base, '*', 'res')):
            fix_res(r, macros)
        open(stamp, 'w').close()
    out = []
    for d in sorted(glob.glob(os.path.join(base, '*'))):
        res = os.path.join(d, 'res')
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()).group(1)
        if os.path.isdir(res) and os.listdir(res):
            out.append((res, pkg))
    return out


ANDROID = 'http://schemas.android.com/apk/res/android'
TOOLS = 'http://schemas.android.com/tools'


def merge_manifest(libs):
    """Writes T/AndroidManifest.xml: the app's manifest with the libraries' <application> entries and permissions."""
    from xml.etree import ElementTree as ET
    ET.register_namespace('android', ANDROID)
    ET.register_namespace('tools', TOOLS)
    name = '{%s}name' % ANDROID
    app_tree = ET.parse('src/main/AndroidManifest.xml')
    root = app_tree.getroot()
    pkg = root.get('package')
    app = root.find('application')
    have = {(e.tag, e.get(name)): e for e in app}
    perms = {e.get(name) for e in root.findall('uses-permission')}
    for d in libs:
        lib = ET.fromstring(open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read().replace('${applicationId}', pkg))
        for e in lib.findall('uses-permission'):
            if e.get(name) not in perms and e.get('{%s}node' % TOOLS) != 'remove':
                perms.add(e.get(name))
                root.insert(list(root).index(app), e)
        lapp = lib.find('application')
        for e in (lapp if lapp is not None else []):
            if e.get('{%s}node' % TOOLS) == 'remove':
                continue
            key = (e.tag, e.get(name))
            if key in have:
                known = {(c.tag, c.get(name)) for c in have[key]}
                have[key].extend(c for c in e if (c.tag, c.get(name)) not in known)
            else:
                have[key] = e
                app.append(e)
    out = os.path.join(T, 'AndroidManifest.xml')
    app_tree.write(out, encoding='utf-8', xml_declaration=True)
    return out


def link():
    libs = aar_res()
    # Packages whose R class the first commit holds keep theirs: aapt must not write them a second time.
    own_r = set()
    for p in glob.glob('src/main/java/**/R.java', recursive=True):
        own_r.add(os.path.dirname(os.path.relpath(p, 'src/main/java')).replace(os.sep, '.'))
    extra = sorted({pkg for _, pkg in libs} | {'com.bramelor.baselibrary'} - own_r - {'com.bramelor.tube'})
    manifest = merge_manifest([os.path.dirname(r) for r, _ in libs] + [d for d in sorted(glob.glob(os.path.join(T, 'aar-res', '*')))
                                                                     if not os.path.isdir(os.path.join(d, 'res'))])
    res_dirs = ['src/main/res'] + [r for r, _ in libs]
    inputs = [p for d in res_dirs + ['src/main/assets'] for p, _, _ in os.walk(d)] + ['src/main/AndroidManifest.xml']
    apk = os.path.join(T, 'resources.ap_')
    if not newer(apk, inputs + [os.path.join(dp, f) for d in res_dirs for dp, _, fs in os.walk(d) for f in fs]):
        return
    shutil.rmtree(GEN_R, ignore_errors=True)
    os.makedirs(GEN_R)
    cmd = ['aapt', 'package', '-f', '-m', '-J', GEN_R, '-M', manifest, '-I', FRAMEWORK,
           '--auto-add-overlay', '--no-version-vectors', '--extra-packages', ':'.join(extra), '-F', apk]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    subprocess.run(cmd, check=True)
    # androidx.core reads ColorStateListItem_android_lStar (API 31, unknown to the API 29 framework here):
    # it stands for the library's own lStar attribute.
    for p in glob.glob(os.path.join(GEN_R, '**', 'R.java'), recursive=True):
        s = open(p, encoding='utf-8').read()
        m = re.search(r'public static final int ColorStateListItem_lStar = (\d+);', s)
        if m and 'ColorStateListItem_android_lStar' not in s:
            s = s.replace(m.group(0), m.group(0) + '\n            public static final int ColorStateListItem_android_lStar = %s;' % m.group(1))
            open(p, 'w', encoding='utf-8').write(s)


def robolectric_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.abspath(os.path.join(T, 'AndroidManifest.xml')))
        f.write('android_resource_apk=%s\n' % os.path.abspath(os.path.join(T, 'resources.ap_')))
        f.write('android_merged_assets=%s\n' % os.path.abspath('src/main/assets'))
        f.write('android_custom_package=com.bramelor.tube\n')


def backend_hosts():
    """The app's own URLs stay: this machine answers for their hosts (hosts file, self-signed certificate)."""
    hosts = [h.strip() for h in open('stubs/backend/hosts.txt') if h.strip() and not h.startswith('#')]
    with open(os.path.join(T, 'hosts'), 'w') as f:
        f.write('127.0.0.1 localhost %s\n' % ' '.join(hosts))
    ks = os.path.join(T, 'backend.p12')
    if newer(ks, ['stubs/backend/hosts.txt']):
        if os.path.exists(ks):
            os.remove(ks)  # the certificate names every host
        subprocess.run(['keytool', '-genkeypair', '-alias', 'backend', '-keyalg', 'RSA', '-keysize', '2048', '-validity', '3650',
                        '-storetype', 'PKCS12', '-keystore', ks, '-storepass', 'changeit', '-dname', 'CN=backend',
                        '-ext', 'SAN=' + ','.join(['dns:localhost'] + ['dns:' + h for h in hosts])], check=True)


def native_stand_in():
    out = os.path.join(T, 'native', 'libwhitebox.so')
    src = 'stubs/native/whitebox.c'
    if not newer(out, [src]):
        return
    os.makedirs(os.path.dirname(out), exist_ok=True)
    jhome = os.environ.get('JAVA_HOME') or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
    inc = os.path.join(jhome, 'include')
    subprocess.run(['gcc', '-shared', '-fPIC', '-I' + inc, '-I' + os.path.join(inc, 'linux'), '-o', out, src], check=True)


if __name__ == '__main__':
    aar_classes()
    link()
    robolectric_config()
    if os.path.exists('stubs/backend/hosts.txt'):
        backend_hosts()
    native_stand_in()
