# Writes src/main/java/app/di5/DaggerAppComponent.java: AppComponent (app/di5/AppComponent.kt) in the form
# that Dagger's code generator gives it. Dagger can't run over this tree, so this script reads what
# the generator would: the modules of app/di6 (@Binds, @Provides, @ContributesAndroidInjector, the
# modules that a contributed subcomponent installs), the @Inject constructors and @Inject fields,
# and the generated MembersInjectors that set those fields. Every binding, view model and injector
# whose classes are in the build goes in; one that needs a class that stays out
# (build/excluded-sources.txt) or that no file declares is left out with a comment naming it.
# Run it again when the modules, an @Inject constructor or the exclusion list change:
#   python3 build/component.py [worktree]
import os, re, sys
WT = sys.argv[1] if len(sys.argv) > 1 else os.getcwd()
SRC = WT + '/src/main/java/'
OUT = os.environ.get('COMPONENT_OUT', SRC + 'app/di5/DaggerAppComponent.java')
TEMPLATE = os.path.dirname(os.path.abspath(__file__)) + '/DaggerAppComponent.java.in'
MODULES = ['ContextModule', 'AppModule', 'RepositoryModule', 'DatabaseModule', 'NetworkModule', 'ServiceModule']
EXCLUDED = set(l.strip() for l in open(os.environ.get('COMPONENT_EXCLUDED', WT + '/build/excluded-sources.txt')) if l.strip())
LIBRARY = ('android.', 'androidx.', 'java.', 'javax.', 'kotlin.', 'dagger.', 'io.reactivex.', 'org.', 'okhttp3.',
           'retrofit2.', 'com.google.', 'com.squareup.', 'timber.', 'com.adobe.')
# Kotlin in a provider's body that the Java of the component writes otherwise.
KOTLIN_TO_JAVA = [(r'\.applicationContext\b', '.getApplicationContext()')]


def source(fqn):
    for ext in ('.kt', '.java'):
        p = SRC + fqn.replace('.', '/') + ext
        if os.path.exists(p):
            return p
    return None


def available(fqn):
    """In the build: a library class, a stand-in of stubs/, or a source file that doesn't stay out."""
    if fqn.startswith('?'):
        return False
    path = source(fqn)
    if path:
        return path[len(WT) + 1:] not in EXCLUDED
    if os.path.exists(WT + '/stubs/' + fqn.replace('.', '/') + '.java') or \
            os.path.exists(WT + '/stubs/' + fqn.replace('.', '/') + '.kt'):
        return True
    return fqn.startswith(LIBRARY)


def resolve(simple, text):
    simple = re.sub(r'<.*', '', simple).strip().rstrip('?')
    if '.' in simple and simple[0].islower():
        return simple
    outer = simple.split('.')[0]
    m = re.search(r'^import\s+([\w.]+)\.' + re.escape(outer) + r'\s*;?\s*$', text, re.M)
    if m:
        return m.group(1) + '.' + simple
    m = re.search(r'^import\s+([\w.]+)\s+as\s+' + re.escape(outer) + r'\s*$', text, re.M)
    if m:
        return m.group(1) + simple[len(outer):]
    pkg = re.search(r'^package\s+([\w.]+)', text, re.M).group(1)
    if source(pkg + '.' + outer):
        return pkg + '.' + simple
    for m in re.finditer(r'^import\s+([\w.]+)\.\*', text, re.M):
        if source(m.group(1) + '.' + outer):
            return m.group(1) + '.' + simple
    if outer in ('Application', 'Context'):
        return {'Application': 'android.app.Application', 'Context': 'android.content.Context'}[outer]
    return '?' + simple


def split_params(s):
    out, depth, cur = [], 0, ''
    for ch in s:
        depth += ch in '<(['
        depth -= ch in '>)]'
        if ch == ',' and depth == 0:
            out.append(cur)
            cur = ''
        else:
            cur += ch
    if cur.strip():
        out.append(cur)
    return [p.strip() for p in out if p.strip()]


def kt_params(s, text):
    params = []
    for part in split_params(re.sub(r'//[^\n]*', '', s)):
        part = re.sub(r'@[\w.]+(\([^)]*\))?', '', part).strip()
        p = re.match(r'(?:(?:private|public|internal|protected|val|var|override)\s+)*(\w+)\s*:\s*(.+)', part, re.S)
        if p:
            params.append((p.group(1), resolve(p.group(2).strip(), text)))
    return params


def matching(text, i, open_ch, close_ch):
    depth = 0
    for j in range(i, len(text)):
        depth += text[j] == open_ch
        depth -= text[j] == close_ch
        if depth == 0:
            return j
    return len(text)


# ---- the modules ------------------------------------------------------------------------------
class Module:
    def __init__(self, name):
        self.name = name
        self.path = source('app.di6.' + name)
        text = open(self.path).read()
        self.binds, self.provides, self.contributes, self.view_models = {}, {}, [], []
        for m in re.finditer(r'@Binds\s+(?:@\w+\s+)*(?:(?:internal|public|abstract)\s+)*fun\s+\w+\s*\(\s*\w+\s*:\s*([\w.]+)\s*\)\s*:\s*([\w.]+)', text):
            impl, iface = resolve(m.group(1), text), resolve(m.group(2), text)
            if iface == 'androidx.lifecycle.ViewModel':
                self.view_models.append(impl)
            else:
                self.binds[iface] = impl
        for m in re.finditer(r'@ContributesAndroidInjector[^\n]*\n\s*(?:abstract\s+)?fun\s+\w+\s*\(\s*\)\s*:\s*([\w.]+)', text):
            self.contributes.append(resolve(m.group(1), text))
        for m in re.finditer(r'((?:@\w+(?:\([^)]*\))?\s+)+)fun\s+(\w+)\s*\(', text):
            if '@Provides' not in m.group(1):
                continue
            close = matching(text, m.end() - 1, '(', ')')
            params = kt_params(text[m.end():close], text)
            rest = text[close + 1:]
            t = re.match(r'\s*:\s*([\w.<>]+)\s*', rest)
            typ = resolve(t.group(1), text)
            rest = rest[t.end():]
            if rest.startswith('='):
                body = re.split(r'\n\s*\n|\n\s*(?=/\*\*|//|@|\})', rest[1:], 1)[0]
            else:
                body = rest[1:matching(rest, 0, '{', '}')]
                body = re.sub(r'//[^\n]*', '', body)
                body = body[body.index('return') + 6:]
            body = re.sub(r'\s*\.\s*', '.', ' '.join(body.split()))
            self.provides[typ] = (m.group(2), params, body, '@Singleton' in m.group(1), text)


def java_expr(expr, params, text, call):
    """A provider's Kotlin body as Java: constructors get `new`, parameters become binding calls."""
    names = dict(params)
    out = re.sub(r'(?<![\w.])([A-Z]\w*)(?=\()', lambda m: 'new ' + m.group(1), expr)
    out = re.sub(r'(?<![\w.])([a-z]\w*)\b(?!\s*\()', lambda m: call(names[m.group(1)]) if m.group(1) in names else m.group(1), out)
    for a, b in KOTLIN_TO_JAVA:
        out = re.sub(a, b, out)
    classes = set(re.findall(r'(?<![\w.])([A-Z]\w*)\b', out))
    return out, [resolve(c, text) for c in classes]


def subcomponent_interface(target):
    """The project's @Subcomponent interface for target in app/di6 and its factory's name, when it is in the build."""
    for f in os.listdir(SRC + 'app/di6'):
        if f.endswith('Subcomponent.java') and 'src/main/java/app/di6/' + f not in EXCLUDED:
            text = open(SRC + 'app/di6/' + f).read()
            if re.search(r'AndroidInjector<' + target.split('.')[-1] + r'>', text):
                m = re.search(r'@Subcomponent\.Factory\s+(?:public\s+)?interface\s+(\w+)', text)
                return 'app.di6.' + f[:-5], m.group(1) if m else None
    return None, None


# The generated provider classes of app/di6 (Dagger's Module_ProvideXFactory, under other names): a static
# provideX(...) that hands on to Module.provideX. A subcomponent calls them, as Dagger's code does.
FACTORY_CALLS = {}  # (module, method) -> (provider class, its static method)
for f in sorted(os.listdir(SRC + 'app/di6')):
    if f.endswith('.java') and 'src/main/java/app/di6/' + f not in EXCLUDED:
        text = open(SRC + 'app/di6/' + f).read()
        if re.search(r'implements\s+(?:dagger\.internal\.)?Factory<', text):
            for m in re.finditer(r'public static [\w.<>]+ (\w+)\([^)]*\)\s*\{[^}]*?\b(\w+Module)\.(\w+)\(', text):
                FACTORY_CALLS[(m.group(2), m.group(3))] = ('app.di6.' + f[:-5], m.group(1))


def subcomponent_modules(target):
    """The modules that app/di6's subcomponent for target installs (@Subcomponent(modules = ...))."""
    for f in os.listdir(SRC + 'app/di6'):
        if f.endswith('Subcomponent.java'):
            text = open(SRC + 'app/di6/' + f).read()
            if re.search(r'AndroidInjector<' + target.split('.')[-1] + r'>', text):
                m = re.search(r'@Subcomponent\(\s*modules\s*=\s*\{([^}]*)\}', text)
                return [x.strip().replace('.class', '') for x in m.group(1).split(',')] if m else []
    return []


# ---- classes: @Inject constructors, @Inject fields, their MembersInjectors --------------------------
def class_text(fqn):
    path = source(fqn)
    return open(path).read() if path else ''


def inject_constructor(fqn):
    """The parameter types of fqn's @Inject constructor, or None when it has none."""
    text, name = class_text(fqn), fqn.split('.')[-1]
    if not text:
        return None
    if source(fqn).endswith('.kt'):
        m = re.search(r'class\s+' + name + r'\b[^{(]*?@Inject\s+constructor\s*\(', text, re.S)
        if not m:
            return None
        return [t for _, t in kt_params(text[m.end():matching(text, m.end() - 1, '(', ')')], text)]
    m = re.search(r'@Inject\s+(?:public\s+)?' + name + r'\s*\((.*?)\)', text, re.S)
    if not m:
        return None
    return [resolve(re.sub(r'@\w+', '', p).strip().rsplit(None, 1)[0], text) for p in split_params(m.group(1))]


def superclass(fqn):
    text, name = class_text(fqn), fqn.split('.')[-1]
    m = re.search(r'class\s+' + name + r'\b[^{]*?(?::|extends)\s*([\w.]+)', text, re.S)
    return resolve(m.group(1), text) if m and text else None


def inject_fields(fqn):
    """[(field, type)] of the @Inject fields of fqn and its superclasses, the superclass's first."""
    fields, seen = [], set()
    chain = []
    while fqn and source(fqn) and fqn not in seen:
        seen.add(fqn)
        chain.insert(0, fqn)
        fqn = superclass(fqn)
    for c in chain:
        text = class_text(c)
        for p in re.finditer(r'@Inject\s+(?:@\w+(?:\([^)]*\))?\s+)*(?:(?:internal|public|protected|open|override)\s+)*lateinit\s+var\s+(\w+)\s*:\s*([\w.<>]+)', text):
            fields.append((p.group(1), resolve(p.group(2), text), c))
    return fields


INJECTORS = {}  # (class, field) -> "Injector.method"
for root, _, files in os.walk(SRC):
    for f in files:
        if not f.endswith('.java'):
            continue
        text = open(os.path.join(root, f)).read()
        m = re.search(r'class\s+(\w+)\s+implements\s+MembersInjector<(\w+)>', text)
        if not m:
            continue
        path = os.path.join(root, f)[len(WT) + 1:]
        injector = re.search(r'^package\s+([\w.]+)', text, re.M).group(1) + '.' + m.group(1)
        if path in EXCLUDED:
            continue
        target = resolve(m.group(2), text)
        for s in re.finditer(r'public static void (\w+)\(\s*\w+\s+instance,\s*[^)]*\)\s*\{\s*instance\.(\w+)\s*=', text):
            INJECTORS[(target, s.group(2))] = (injector, s.group(1))


# ---- the graph ---------------------------------------------------------------------------------
modules = [Module(n) for n in MODULES]
BINDS, PROVIDES, VIEW_MODELS, CONTRIBUTED = {}, {}, [], []
for mod in modules:
    for k, v in mod.binds.items():
        BINDS.setdefault(k, v)
    for k, v in mod.provides.items():
        PROVIDES.setdefault(k, v)
    VIEW_MODELS += mod.view_models
    CONTRIBUTED += mod.contributes
SPECIAL = {'android.app.Application': 'application', 'app.di5.ViewModelFactory': 'viewModelFactory()',
           'androidx.lifecycle.ViewModelProvider.Factory': 'viewModelFactory()',
           'dagger.android.DispatchingAndroidInjector': 'dispatchingAndroidInjectorOfObject()'}
imports, names = set(), {}


def method_name(fqn):
    if fqn not in names:
        base = fqn.split('.')[-1]
        base = base[0].lower() + base[1:]
        n, i = base, 2
        while n in names.values() or n in ('application', 'owner', 'instance', 'map'):
            n, i = base + str(i), i + 1
        names[fqn] = n
    return names[fqn]


def kotlin_static(expr, text):
    """Calls on a Kotlin object or companion go through INSTANCE or Companion unless @JvmStatic."""
    def fix(m):
        cls, fun = m.group(1), m.group(2)
        fqn = resolve(cls, text)
        body = class_text(fqn) if source(fqn) and source(fqn).endswith('.kt') else ''
        if not body:
            return m.group(0)
        if re.search(r'^object\s+' + cls + r'\b', body, re.M):
            holder = 'INSTANCE'
        elif re.search(r'companion\s+object', body):
            holder = 'Companion'
        else:
            return m.group(0)
        if re.search(r'@JvmStatic\s+fun\s+' + fun + r'\b', body):
            return m.group(0)
        return '%s.%s.%s(' % (cls, holder, fun)
    return re.sub(r'(?<![\w.])([A-Z]\w*)\.([a-z]\w*)\(', fix, expr)


def java_expr(expr, params, text, call):
    """A provider's Kotlin body as Java: constructors get `new`, parameters become binding calls."""
    names_ = dict(params)
    out = kotlin_static(expr, text)
    out = re.sub(r'(?<![\w.])((?:[A-Z]\w*\.)*[A-Z]\w*)(?=\()', lambda m: 'new ' + m.group(1), out)
    out = re.sub(r'(?<![\w.])([a-z]\w*)\b(?!\s*\()', lambda m: call(names_[m.group(1)]) if m.group(1) in names_ else m.group(1), out)
    for a, b in KOTLIN_TO_JAVA:
        out = re.sub(a, b, out)
    classes = set(re.findall(r'(?<![\w.])([A-Z]\w*)\b(?!\s*\()', out)) | set(re.findall(r'new ([A-Z]\w*)', out))
    return out, [resolve(c, text) for c in classes if c not in ('INSTANCE', 'Companion')]


def superclass(fqn):
    text, name = class_text(fqn), fqn.split('.')[-1]
    m = re.search(r'\bclass\s+' + name + r'\b', text)
    if not m:
        return None
    i = m.end()
    if source(fqn).endswith('.java'):
        e = re.match(r'[^{]*?\bextends\s+([\w.]+)', text[i:], re.S)
        return resolve(e.group(1), text) if e else None
    rest = text[i:]
    k = re.match(r'\s*(<[^>]*>)?\s*((?:@\w+\s*)*constructor)?\s*', rest)
    j = k.end()
    if j < len(rest) and rest[j] == '(':
        j = matching(rest, j, '(', ')') + 1
    e = re.match(r'\s*:\s*([\w.]+)', rest[j:])
    return resolve(e.group(1), text) if e else None


class Graph:
    """The bindings of one component: the root, or a contributed subcomponent over its modules."""

    def __init__(self, parent=None, instance=None, extra_modules=()):
        self.parent, self.instance = parent, instance
        self.provides = {}
        for name in extra_modules:
            self.provides.update(Module(name).provides)
        self.methods, self.singles, self.state = [], [], {}

    def owner(self, fqn):
        if fqn == self.instance or fqn in self.provides or not self.parent:
            return self
        return self.parent.owner(fqn)

    def need(self, fqn):
        """A Java expression for fqn, or None when it can't be had (why() names the class missing)."""
        if fqn in SPECIAL:
            return SPECIAL[fqn]
        g = self.owner(fqn)
        if g is not self:
            # An unscoped class that the parent can't make may need this subcomponent's bindings.
            e = g.need(fqn)
            if e is not None:
                return e
        if fqn == self.instance:
            imports.add(fqn)
            return 'owner'
        if fqn not in self.state:
            self.state[fqn] = '!' + fqn  # a cycle counts as missing
            self.state[fqn] = self.build(fqn)
        return None if self.state[fqn].startswith('!') else self.state[fqn]

    def why(self, fqn):
        g = self.owner(fqn)
        if g is not self and fqn not in self.state:
            return g.why(fqn)
        s = self.state.get(fqn, '')
        return s[1:] if s.startswith('!') else fqn

    def build(self, fqn):
        n = method_name(fqn)
        provides = self.provides if fqn in self.provides else PROVIDES
        fields = []
        if fqn in provides:
            module_method, params, body, single, text = provides[fqn]
            for _, t in params:
                if self.need(t) is None:
                    return '!' + self.why(t)
            # Only the providers of a subcomponent's own modules (the root's stay as they were written).
            factory = next((v for (mod, meth), v in FACTORY_CALLS.items() if meth == module_method and
                            re.search(r'\b' + mod + r'\s*\{', text)), None) if provides is self.provides else None
            if factory:
                expr = '%s.%s(%s)' % (factory[0].split('.')[-1], factory[1], ', '.join(self.need(t) for _, t in params))
                imports.add(factory[0])
            else:
                expr, classes = java_expr(body, params, text, self.need)
                for c in classes:
                    if not available(c):
                        return '!' + c.lstrip('?')
                    imports.add(c)
        elif fqn in BINDS:
            impl = self.need(BINDS[fqn])
            if impl is None:
                return '!' + self.why(BINDS[fqn])
            expr, single = impl, False
        else:
            params = inject_constructor(fqn)
            if params is None or not available(fqn):
                return '!' + fqn.lstrip('?')
            args = []
            for t in params:
                a = self.need(t)
                if a is None:
                    return '!' + self.why(t)
                args.append(a)
            expr = 'new %s(%s)' % (fqn, ', '.join(args))
            single = bool(re.search(r'@Singleton\s+(?:(?:open|abstract|public|final)\s+)*class\s+' + fqn.split('.')[-1] + r'\b', class_text(fqn)))
            for f, t, _ in inject_fields(fqn):
                a = self.need(t)
                if a is None:
                    return '!' + self.why(t)
                fields.append(set_field(fqn, f, a))
        imports.add(fqn)
        if fields:
            body = '    %s instance = %s;\n' % (fqn, expr) + ''.join('    %s;\n' % f for f in fields) + '    return instance;'
            self.methods.append('  private %s %s() {\n%s\n  }\n' % (fqn, n, body))
        elif single:
            self.singles.append((fqn, n, expr))
            self.methods.append('  private %s %s() {\n    return %sProvider.get();\n  }\n' % (fqn, n, n))
        else:
            self.methods.append('  private %s %s() {\n    return %s;\n  }\n' % (fqn, n, expr))
        return n + '()'

    def injector(self, target):
        """The statements that inject target's @Inject fields, or None and the class that is missing."""
        if not available(target):
            return None, target
        lines = []
        for f, t, _ in inject_fields(target):
            a = self.need(t)
            if a is None:
                return None, self.why(t)
            lines.append(set_field(target, f, a))
        imports.add(target)
        return lines, None


def set_field(target, field, value):
    c = target
    while c and source(c):
        if (c, field) in INJECTORS:
            inj, meth = INJECTORS[(c, field)]
            imports.add(inj)
            return '%s.%s(instance, %s)' % (inj, meth, value)
        c = superclass(c)
    return 'instance.%s = %s' % (field, value)


def missing(name, why):
    return '    // %s: stays out until %s builds.\n' % (name.split('.')[-1], why)


root = Graph()
app_fields, why = root.injector('com.daltafen.ui.GSWApplication')
if app_fields is None:
    sys.exit('GSWApplication can not be injected: %s is not in the build' % why)

vm_lines = ''
for vm in VIEW_MODELS:
    e = root.need(vm)
    vm_lines += missing(vm, root.why(vm)) if e is None else \
        '    map.put(%s.class, (Provider) (Provider<%s>) () -> %s);\n' % (vm, vm, e)

app_entries, classes = '', ''
for target in CONTRIBUTED:
    name = target.split('.')[-1]
    mods = subcomponent_modules(target)
    g = Graph(root, target, mods)
    lines, why = g.injector(target)
    if lines is None:
        app_entries += missing(target, why)
        continue
    app_entries += '    map.put(%s.class, (Provider) (Provider<AndroidInjector.Factory<?>>) %sSubcomponentFactory::new);\n' % (target, name)
    children = ''
    for m in mods:
        for child in Module(m).contributes:
            cl, why = g.injector(child)
            if cl is None:
                children += '  ' + missing(child, why)
            else:
                children += ('      map.put(%s.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->\n'
                             '          (AndroidInjector.Factory<%s>) created -> instance -> {\n%s          });\n'
                             % (child, child, ''.join('            %s;\n' % l for l in cl)))
    own = ''.join('\n' + ''.join('  ' + l if l else l for l in m.splitlines(True)) for m in g.methods)
    iface, factory = subcomponent_interface(target)
    impl_type, factory_head = 'AndroidInjector<%s>' % target, None
    if iface:
        imports.add(iface)
        impl_type = iface.split('.')[-1]
        if factory:
            factory_head = ('implements %s.%s {\n    @Override\n    public AndroidInjector<%s> create(Object instance) {\n'
                            '      Preconditions.checkNotNull(instance);\n      return new %sSubcomponentImpl((%s) instance);'
                            % (impl_type, factory, target, name, target))
    if factory_head is None:
        factory_head = ('implements AndroidInjector.Factory<%s> {\n    @Override\n    public AndroidInjector<%s> create(%s instance) {\n'
                        '      Preconditions.checkNotNull(instance);\n      return new %sSubcomponentImpl(instance);' % (target, target, target, name))
    classes += '''
  private final class %(n)sSubcomponentFactory %(fh)s
    }
  }

  /** %(n)s's subcomponent%(mods)s and the injectors of the screens that it contributes. */
  private final class %(n)sSubcomponentImpl implements %(it)s {
    private final %(t)s owner;

    private %(n)sSubcomponentImpl(%(t)s owner) {
      this.owner = owner;
    }
%(own)s
    @SuppressWarnings({"rawtypes", "unchecked"})
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map =
          new LinkedHashMap<>(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf());
%(children)s      return DispatchingAndroidInjector_Factory.newInstance(Collections.unmodifiableMap(map), Collections.emptyMap());
    }

    @Override
    public void inject(%(t)s instance) {
%(lines)s    }
  }
''' % {'n': name, 't': target, 'fh': factory_head, 'it': impl_type, 'mods': (' (' + ', '.join(mods) + ')') if mods else '', 'own': own,
       'children': children, 'lines': ''.join('      %s;\n' % l for l in lines)}

text = open(TEMPLATE).read()
text = text.replace('%METHODS%', re.sub(r'\(\s+', '(', re.sub(r'\s+\)', ')', '\n'.join(root.methods))))
text = text.replace('%FIELDS%', ''.join('  private Provider<%s> %sProvider;\n\n' % (t, n) for t, n, _ in root.singles))
text = text.replace('%INIT%', ''.join('    this.%sProvider = DoubleCheck.provider(() -> %s);\n' % (n, e) for _, n, e in root.singles))
text = text.replace('%VIEWMODELS%', vm_lines)
text = text.replace('%CONTRIBUTED%', app_entries)
text = text.replace('%APPLICATION%', ''.join('    %s;\n' % l for l in app_fields))
text = text.replace('%SUBCOMPONENTS%', classes)
# Imports: a class whose simple name no other import shares is written by that name.
imports |= {'android.app.Application', 'androidx.lifecycle.ViewModel', 'com.daltafen.ui.GSWApplication', 'java.util.Collections',
            'java.util.LinkedHashMap', 'java.util.Map', 'javax.inject.Provider', 'dagger.android.AndroidInjector',
            'dagger.android.DispatchingAndroidInjector', 'dagger.android.DispatchingAndroidInjector_Factory',
            'dagger.internal.DoubleCheck', 'dagger.internal.Preconditions'}
imports = {i for i in imports if '.' in i and not i.startswith('?') and not i.startswith('app.di5.DaggerAppComponent')}
from collections import Counter
count = Counter(i.split('.')[-1] for i in imports)
used = []
for i in sorted(imports, key=len, reverse=True):
    simple = i.split('.')[-1]
    if count[simple] == 1 and not re.search(r'\bclass\s+' + simple + r'\b', text):
        text = re.sub(r'(?<![\w.])' + re.escape(i) + r'\b', simple, text)
        used.append(i)
text = text.replace('%IMPORTS%', ''.join('import %s;\n' % i for i in sorted(used) if i.rsplit('.', 1)[0] != 'app.di5'))
open(OUT, 'w').write(text)
left = text.count('stays out until')
print('%s: %d bindings, %d view models, %d screens left out until their classes build' %
      (OUT, len(root.methods), len(VIEW_MODELS), left))
