# Writes src/main/java/app/di5/AppComponent2.java, AppComponent in the form that Dagger's code generator
# gives it, for the bindings that the start reaches: it follows the @Inject constructors (and @Inject
# fields) from the start's view models, binds interfaces as app/di6's modules do and inlines the
# bodies of the modules' providers (AppModule and GswActivityModule don't compile yet).
# Run again when a constructor on that path changes: python3 build/component.py [worktree]
import os, re, sys
from collections import Counter
WT = sys.argv[1] if len(sys.argv) > 1 else os.getcwd()
SRC = WT + '/src/main/java/'
OUT = SRC + 'app/di5/AppComponent2.java'
TEMPLATE = WT + '/build/AppComponent2.java.in'

# @Binds of RepositoryModule, DatabaseModule, NetworkModule, ContextModule and AppModule
BINDS = {
    'app.venue.DaltaFenApi': 'app.data3.AppDataRepository',
    'app.venue.NbaDataApi': 'app.data3.NbaRepositoryImpl',
    'app.data.SessionConfig': 'app.cache.repository.SessionPreferences',
    'app.data.AppCache': 'app.cache.repository.GswCacheRepository',
    'app.data.SportsApi': 'com.daltafen.remote.NbaRemoteRepository',
    'app.data.ReadOnlyApi': 'com.daltafen.remote.RemoteRepository',
    'datasource.ValueSource': 'executor.UiThread',
}
# @Provides bodies: type -> (Java expression, @Singleton)
PROVIDES = {
    'android.app.Application': ('application', False),
    'android.content.Context': ('application', False),
    'com.google.firebase.auth.FirebaseAuth': ('FirebaseAuth.getInstance()', True),
    'com.google.firebase.remoteconfig.FirebaseRemoteConfig': ('FirebaseRemoteConfig.getInstance()', True),
    'app.location.AuthManager': ('new AuthManager(firebaseAuth(), analytics(), prefsCache())', True),
    'com.daltafen.ui.analytics.Analytics': ('Analytics.create(application)', False),
    'net.ixrino.Connectable': ('new ApplicationConnectivity(application)', False),
    'connectivity.InternetChecker': ('new ApplicationConnectivity(application)', False),
    'com.daltafen.ui.state.ResourceState': ('new ResourceState()', True),
    'app.network2.AuthInterceptor': ('new AuthInterceptor(firebaseAuth())', True),
    'app.remote.ResourceReader': ('ResourceReader.create(application)', False),
    'com.daltafen.remote.service.NBAService': ('NbaServiceProvider.provideService(false, connectivityInterceptor(), authInterceptor())', False),
    'com.daltafen.remote.service.UberService': ('UberServiceProvider.provideService(false, connectivityInterceptor(), missingTokenInterceptor())', False),
    'com.daltafen.remote.service.UserService': ('UserServiceProvider.provideService(false, connectivityInterceptor(), authInterceptor())', False),
    'com.daltafen.cache.database.GSWDatabase': ('GSWDatabase.getDatabase(application)', True),
    'storage.FileSystem': ('new AndroidFileSystem(application)', True),
    'app.di4.ComponentHolder': ('new ComponentHolder()', True),
    'prefs.PrefsCache': ('PrefsCache.getInstance(application)', True),
}
PROVIDER_CLASSES = ['connectivity.ApplicationConnectivity', 'app.remote.NbaServiceProvider',
                    'app.remote.UberServiceProvider', 'app.remote.UserServiceProvider', 'storage.AndroidFileSystem']
VIEW_MODELS = ['com.daltafen.ui.viewmodel.SplashScreenViewModel', 'app.viewmodel.SubscriptionViewModel',
               'com.daltafen.ui.viewmodel.WelcomeViewModel', 'app.viewmodel.FragmentNavigationViewModel',
               'com.daltafen.ui.viewmodel.HomeViewModel']
ROOTS = VIEW_MODELS + ['app.network2.ConnectivityInterceptor', 'app.network2.MissingTokenInterceptor']
FIXED = ['android.app.Application', 'androidx.lifecycle.ViewModel', 'com.daltafen.ui.GSWApplication',
         'com.daltafen.ui.view.GSWActivity', 'com.daltafen.ui.view.fragment.KillApplicationFragment',
         'com.daltafen.ui.view.fragment.SplashScreenFragment', 'com.daltafen.ui.view.fragment.WelcomeFragment',
         'java.util.Collections', 'java.util.LinkedHashMap', 'java.util.Map', 'javax.inject.Provider',
         'app.di5.ViewModelFactory', 'dagger.android.AndroidInjector', 'dagger.android.DispatchingAndroidInjector',
         'dagger.android.DispatchingAndroidInjector_Factory', 'dagger.internal.DoubleCheck',
         'dagger.internal.Preconditions', 'navigation.HomeNavigator'] + PROVIDER_CLASSES


def source(fqn):
    for ext in ('.kt', '.java'):
        p = SRC + fqn.replace('.', '/') + ext
        if os.path.exists(p):
            return p
    return None


def resolve(simple, text):
    simple = simple.split('<')[0].strip().rstrip('?')
    m = re.search(r'^import\s+([\w.]+)\.' + re.escape(simple) + r'\s*;?\s*$', text, re.M)
    if m:
        return m.group(1) + '.' + simple
    m = re.search(r'^import\s+([\w.]+)\s+as\s+' + re.escape(simple) + r'\s*$', text, re.M)
    if m:
        return m.group(1)
    pkg = re.search(r'^package\s+([\w.]+)', text, re.M).group(1)
    if source(pkg + '.' + simple):
        return pkg + '.' + simple
    for m in re.finditer(r'^import\s+([\w.]+)\.\*', text, re.M):
        if source(m.group(1) + '.' + simple):
            return m.group(1) + '.' + simple
    return '?' + simple


def dependencies(fqn):
    """(constructor parameter types, [(field, type)] of @Inject fields, @Singleton) of a class."""
    path = source(fqn)
    if not path:
        return [], [], False
    text = open(path).read()
    name = fqn.split('.')[-1]
    params, fields = [], []
    if path.endswith('.kt'):
        m = re.search(r'class\s+' + name + r'\b[^{(]*?@Inject\s+constructor\s*\((.*?)\)\s*[:{\n]', text, re.S)
        for part in re.split(r',(?![^<]*>)', m.group(1) if m else ''):
            part = re.sub(r'@\w+(\([^)]*\))?', '', part).strip()
            p = re.match(r'(?:(?:private|public|internal|protected|val|var)\s+)*(\w+)\s*:\s*([\w.<>?, @]+)', part)
            if p:
                params.append(resolve(p.group(2), text))
        for p in re.finditer(r'@Inject\s+(?:\w+\s+)*lateinit\s+var\s+(\w+)\s*:\s*([\w.<>]+)', text):
            fields.append((p.group(1), resolve(p.group(2), text)))
    else:
        m = re.search(r'@Inject\s+(?:public\s+)?' + name + r'\s*\((.*?)\)', text, re.S)
        for part in [p.strip() for p in (m.group(1) if m else '').split(',') if p.strip()]:
            params.append(resolve(re.sub(r'@\w+', '', part).strip().rsplit(None, 1)[0], text))
    single = bool(re.search(r'@Singleton\s+(?:open\s+|abstract\s+|public\s+|final\s+)*class\s+' + name + r'\b', text))
    return params, fields, single


names = {}


def method(fqn):
    if fqn not in names:
        base = fqn.split('.')[-1].lstrip('?')
        base = base[0].lower() + base[1:]
        n, i = base, 2
        while n in names.values():
            n, i = base + str(i), i + 1
        names[fqn] = n
    return names[fqn]


for fqn in PROVIDES:
    method(fqn)
order, seen = [], set()


def walk(fqn):
    if fqn in seen:
        return
    seen.add(fqn)
    if fqn in PROVIDES:
        for call in re.findall(r'(\w+)\(\)', PROVIDES[fqn][0]):
            for other in list(PROVIDES) + ROOTS:
                if method(other) == call:
                    walk(other)
        order.append(('provides', fqn))
    elif fqn in BINDS:
        walk(BINDS[fqn])
        order.append(('binds', fqn))
    elif fqn.startswith('?'):
        order.append(('missing', fqn))
    else:
        params, fields, _ = dependencies(fqn)
        for t in params + [t for _, t in fields]:
            walk(t)
        order.append(('inject', fqn))


for root in ROOTS:
    walk(root)
used = set(f for _, f in order if not f.startswith('?')) | set(FIXED)
count = Counter(f.split('.')[-1] for f in used)


def typ(fqn):
    return fqn.split('.')[-1] if count[fqn.split('.')[-1]] == 1 else fqn


methods, singles = [], []
for kind, fqn in order:
    n = method(fqn)
    if kind == 'missing':
        methods.append('  // %s: no class of this name is declared yet.\n' % fqn[1:])
        continue
    t = typ(fqn)
    if kind == 'binds':
        methods.append('  private %s %s() {\n    return %s();\n  }\n' % (t, n, method(BINDS[fqn])))
        continue
    fields = []
    if kind == 'provides':
        expr, single = PROVIDES[fqn]
    else:
        params, fields, single = dependencies(fqn)
        expr = 'new %s(%s)' % (t, ', '.join(method(p) + '()' for p in params))
    if fields:
        body = '    %s instance = %s;\n' % (t, expr) + ''.join(
            '    instance.%s = %s();\n' % (f, method(ft)) for f, ft in fields) + '    return instance;'
        methods.append('  private %s %s() {\n%s\n  }\n' % (t, n, body))
    elif single:
        singles.append((t, n, expr))
        methods.append('  private %s %s() {\n    return %sProvider.get();\n  }\n' % (t, n, n))
    else:
        methods.append('  private %s %s() {\n    return %s;\n  }\n' % (t, n, expr))

text = open(TEMPLATE).read()
text = text.replace('%IMPORTS%', ''.join('import %s;\n' % f for f in sorted(used) if count[f.split('.')[-1]] == 1))
text = text.replace('%FIELDS%', ''.join('  private Provider<%s> %sProvider;\n\n' % (t, n) for t, n, _ in singles))
text = text.replace('%INIT%', ''.join('    this.%sProvider = DoubleCheck.provider(() -> %s);\n' % (n, e) for _, n, e in singles))
text = text.replace('%METHODS%', '\n'.join(methods))
text = text.replace('%VIEWMODELS%', ''.join(
    '    map.put(%s.class, (Provider) (Provider<%s>) this::%s);\n' % (typ(v), typ(v), method(v)) for v in VIEW_MODELS))
open(OUT, 'w').write(text)
print('%s: %d bindings, %d missing' % (OUT, len(order), sum(1 for k, _ in order if k == 'missing')))
