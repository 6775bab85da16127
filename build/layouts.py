# Writes src/main/res/layout*/ from the code: data-binding layouts in their processed form (root tag
# layout/NAME_0, binding_N tags, ids and includes as the binding classes that DataBinderMapperImpl names read
# them), other layouts with the views the code looks up by id. Run: python3 build/layouts.py [worktree]
import os, re, sys, collections
WT = sys.argv[1] if len(sys.argv) > 1 else '/work/wt-bindings'
SRC = WT + '/src/main/java'
RES = WT + '/src/main/res'
NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'

files = {}
for d, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            p = os.path.join(d, f)
            files[p] = open(p, encoding='utf-8', errors='replace').read()

# simple name -> set of FQ names for classes declared in the sources
decl = collections.defaultdict(set)
abstract = set()
for p, t in files.items():
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    pkg = m.group(1) if m else ''
    for cm in re.finditer(r'^\s*((?:public|private|internal|open|abstract|final|data|sealed|static|protected|\s)*)(class|interface|object)\s+(\w+)', t, re.M):
        fq = pkg + '.' + cm.group(3)
        decl[cm.group(3)].add(fq)
        if 'abstract' in cm.group(1) or cm.group(2) == 'interface' or 'sealed' in cm.group(1):
            abstract.add(fq)

WIDGET = set('''View ViewStub SurfaceView TextureView TextView ImageView Button ImageButton EditText CheckBox RadioButton
RadioGroup Switch ToggleButton ProgressBar SeekBar RatingBar Spinner LinearLayout FrameLayout RelativeLayout TableLayout
TableRow GridLayout GridView ListView ScrollView HorizontalScrollView WebView VideoView Space CheckedTextView Chronometer
TextClock NumberPicker DatePicker TimePicker CalendarView SearchView Toolbar ViewFlipper ViewSwitcher ViewAnimator
ImageSwitcher TextSwitcher AutoCompleteTextView MultiAutoCompleteTextView QuickContactBadge AbsoluteLayout
ExpandableListView StackView AdapterViewFlipper MediaController ZoomButton'''.split())
NONGROUP = set('''View ViewStub SurfaceView TextureView TextView ImageView Button ImageButton EditText CheckBox RadioButton
Switch ToggleButton ProgressBar SeekBar RatingBar Space CheckedTextView WebView VideoView AppCompatTextView AppCompatImageView
AppCompatButton AppCompatEditText MaterialButton Guideline Barrier'''.split())

def imports(t):
    d = {}
    for m in re.finditer(r'^\s*import\s+([\w.]+?)(?:\s+as\s+(\w+))?\s*;?\s*$', t, re.M):
        fq = m.group(1); d[m.group(2) or fq.rsplit('.', 1)[-1]] = fq
    return d

def pkg_of(t):
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    return m.group(1) if m else ''

def resolve(typ, t):
    typ = typ.strip().rstrip('?').strip()
    typ = re.sub(r'<.*', '', typ)
    if '.' in typ:
        if typ.startswith(('android.widget.', 'android.view.', 'android.webkit.')):
            typ = typ.rsplit('.', 1)[1]
        else:
            return typ if typ not in abstract else 'View'
    if typ == 'ViewGroup':
        return 'FrameLayout'
    imp = imports(t)
    fq = imp.get(typ)
    if typ in WIDGET and not fq:
        return typ
    if not fq:
        cand = [c for c in decl.get(typ, ()) if c.rsplit('.', 1)[0] == pkg_of(t)]
        fq = cand[0] if cand else None
    if not fq:
        return 'View'
    if fq.startswith(('android.widget.', 'android.view.', 'android.webkit.')):
        s = fq.rsplit('.', 1)[1]
        return 'FrameLayout' if s == 'ViewGroup' else s
    if fq in abstract:
        return 'View'
    if fq.startswith(('java.', 'kotlin.')):
        return 'View'
    return fq

def short(fq):
    return fq.rsplit('.', 1)[-1]

def isgroup(typ):
    s = short(typ)
    return s not in NONGROUP and not s.endswith(('TextView', 'ImageView', 'Button', 'EditText'))

WH = 'android:layout_width="match_parent" android:layout_height="wrap_content"'

VERTICAL = ('android:orientation', 'vertical')
APP = ('xmlns:app', 'http://schemas.android.com/apk/res-auto')
stacked = [0]  # the ids given to chained views, counted per layout

def root_id(layout):
    # an include's id replaces its layout's root id: an include takes the id its root already has
    path = '%s/layout/%s.xml' % (RES, layout)
    m = os.path.exists(path) and re.match(r'\s*<[\w.]+([^>]*)>', re.sub(r'<!--.*?-->|<\?.*?\?>', '', open(path).read(), flags=re.S))
    m = m and re.search(r'android:id="@\+id/(\w+)"', m.group(1))
    return m.group(1) if m else None

def chain(children, relative):
    # each child below the one before it: a constraint (or layout_below) on the previous child's id
    out, prev = [], None
    for c in children:
        m = re.match(r'<([\w.]+)([^>]*?)(/?>)', c)
        tag, attrs = m.group(1), m.group(2)
        idm = re.search(r'android:id="@\+id/(\w+)"', attrs)
        vid = idm.group(1) if idm else (tag == 'include' and root_id(re.search(r'@layout/(\w+)', attrs).group(1)))
        if not vid:
            stacked[0] += 1
            vid = 'stacked_%d' % stacked[0]
        add = '' if idm else ' android:id="@+id/%s"' % vid
        if tag == 'include' and 'layout_width' not in attrs:
            add += ' ' + WH
        if relative:
            add += ' android:layout_below="@id/%s"' % prev if prev else ''
        else:
            add += ' app:layout_constraintTop_toBottomOf="@id/%s"' % prev if prev else ' app:layout_constraintTop_toTopOf="parent"'
        out.append('<' + tag + attrs + add + m.group(3) + c[m.end():])
        prev = vid
    return out

def elem(typ, attrs, children=None, root=False):
    # Several children stand one after another, top to bottom: a LinearLayout lays them out
    # vertically, a ConstraintLayout or RelativeLayout places each below the one before, any
    # other group holds them in one vertical LinearLayout.
    if children and len(children) > 1:
        if short(typ) in ('LinearLayout', 'LinearLayoutCompat'):
            attrs = attrs + [VERTICAL] if VERTICAL not in attrs else attrs
        elif short(typ).endswith(('ConstraintLayout', 'RelativeLayout')):
            children = chain(children, short(typ).endswith('RelativeLayout'))
            attrs = attrs + [APP] if not short(typ).endswith('RelativeLayout') and APP not in attrs else attrs
        else:
            # the binding finds an include only as a direct child of its parent: includes stay
            # there, over the others (a loader or an error screen that covers the content)
            inc = [c for c in children if c.startswith('<include')]
            rest = [c for c in children if not c.startswith('<include')]
            children = ([elem('LinearLayout', [VERTICAL], rest)] if len(rest) > 1 else rest) + inc
    # a plain View has no content: wrap_content would take all the room left, so it is a 1dp line
    wh = WH.replace('wrap_content', '1dp') if typ == 'View' else WH
    a = (' ' + NS if root else '') + ' ' + wh + ''.join(' %s="%s"' % kv for kv in attrs)
    if children:
        return '<%s%s>\n%s</%s>\n' % (typ, a, ''.join(children), typ)
    return '<%s%s/>\n' % (typ, a)

layouts = {}   # (folder, name) -> xml

# ---- data-binding layouts, from the mappers
def find_class_file(simple, t):
    imp = imports(t)
    fq = imp.get(simple) or next(iter(decl.get(simple, ())), None)
    if simple.count('.'):
        fq = simple
    if not fq:
        return None
    p = SRC + '/' + fq.replace('.', '/') + '.java'
    return p if p in files else None

bound = set()
tagonly = {}
for mp in [p for p in files if p.endswith('DataBinderMapperImpl.java')]:
    mt = files[mp]
    for m in re.finditer(r'"(layout[\w-]*)/(\w+)_0"\.equals\(tag\)\)\s*\{\s*(?:return new ([\w.]+)\(|break; // binding class stays out of the build yet: ([\w.]+)|break; // no binding class for this layout yet: ([\w.]+))', mt):
        folder, name, cls, outcls, nocls = m.groups()
        cls = cls or outcls
        if nocls:
            tagonly[(folder, name)] = nocls; continue
        cf = find_class_file(cls, mt)
        if not cf:
            tagonly[(folder, name)] = cls; continue
        ct = files[cf]
        bound.add(name)
        nm = re.search(r'mapBindings\(\s*\w+\s*,\s*\w+\s*,\s*(\d+)', ct)
        count = int(nm.group(1)) if nm else 1
        casts = {}
        for c in re.finditer(r'\(\s*([\w.]+)\s*\)\s*bindings\[(\d+)\]', ct):
            casts.setdefault(int(c.group(2)), c.group(1))
        ids = {}
        for c in re.finditer(r'sViewsWithIds\.put\(\s*[\w.]*R\.id\.(\w+)\s*,\s*(\d+)\s*\)', ct):
            ids[int(c.group(2))] = c.group(1)
        incl = collections.defaultdict(list)  # parent -> [(layout, idx)]
        incidx = set()
        for c in re.finditer(r'setIncludes\(\s*(\d+)\s*,\s*new String\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}', ct):
            names = re.findall(r'"(\w+)"', c.group(2))
            idxs = [int(x) for x in re.findall(r'\d+', c.group(3))]
            for n, i in zip(names, idxs):
                incl[int(c.group(1))].append((n, i)); incidx.add(i)
        def node(i):
            typ = resolve(casts.get(i, 'View'), ct)
            attrs = []
            if i in ids:
                attrs.append(('android:id', '@+id/' + ids[i]))
            if ids.get(i) == 'home_nav_host':  # the activity's nav host shows the app's graph
                attrs += [('xmlns:app', 'http://schemas.android.com/apk/res-auto'),
                          ('android:name', 'androidx.navigation.fragment.NavHostFragment'),
                          ('app:navGraph', '@navigation/gsw_navigation'), ('app:defaultNavHost', 'true')]
            elif i:
                attrs.append(('android:tag', 'binding_%d' % i))
            kids = ['<include layout="@layout/%s"/>\n' % n for n, _ in incl.get(i, []) if n != name]
            if i in incl and not isgroup(typ):
                typ = 'LinearLayout'
            return typ, attrs, kids
        stacked[0] = 0
        rtyp, rattrs, rkids = node(0)
        rattrs = [a for a in rattrs if a[0] == 'android:id'] + [('android:tag', '%s/%s_0' % (folder, name))]
        for i in range(1, count):
            if i in incidx:
                continue
            typ, attrs, kids = node(i)
            rkids.append(elem(typ, attrs, kids))
        if rkids and not isgroup(rtyp):
            rtyp = 'LinearLayout'
        layouts[(folder, name)] = elem(rtyp, rattrs, rkids, root=True)

# ---- every other R.layout reference: views looked up by id in the same file
refs = collections.defaultdict(set)
for p, t in files.items():
    for m in re.finditer(r'(?<![\w.])(?:[\w.]*\.)?R\.layout\.(\w+)', t):
        if 'android.R.layout' in m.group(0):
            continue
        refs[m.group(1)].add(p)

def lookups(t):
    out = {}
    for m in re.finditer(r'findViewById(?:<([\w.?]+)>)?\(\s*(?:[\w.]*R\.id|ViewIds|IdRes2)\.(\w+)\s*\)(\s*as\??\s*([\w.]+))?', t):
        typ = m.group(1) or m.group(4)
        if not typ:
            pre = t[max(0, m.start() - 160):m.start()]
            a = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.()]*$', pre)
            b = re.search(r'(\w+)\s*(?::\s*([\w.]+)\??)?\s*=\s*[\w.()]*$', pre)
            if a:
                typ = a.group(1)
            elif b and b.group(2):
                typ = b.group(2)
            elif b:
                v = b.group(1)
                d = re.search(r'\b([A-Z][\w.]*)\s+' + v + r'\s*[;=]', t) or re.search(r'\b' + v + r'\s*:\s*([A-Z][\w.]*)', t)
                if d:
                    typ = d.group(1)
        typ = resolve(typ or 'View', t)
        if out.get(m.group(2), 'View') == 'View':
            out[m.group(2)] = typ
    return out

for name, ps in refs.items():
    # a bound layout still gets here the variants whose binding class is missing
    if name in bound and not [f for f, n in tagonly if n == name]:
        continue
    if name in [n for f, n in tagonly]:
        pass
    views = {}
    for p in ps:
        for k, v in lookups(files[p]).items():
            if views.get(k, 'View') == 'View':
                views[k] = v
    kids = [elem(v, [('android:id', '@+id/' + k)]) for k, v in sorted(views.items())]
    for folder in ([] if name in bound else ['layout']) + [f for f, n in tagonly if n == name and f != 'layout']:
        tag = [('android:tag', '%s/%s_0' % (folder, name))] if (folder, name) in tagonly else []
        layouts[(folder, name)] = elem('FrameLayout', tag, kids, root=True)

missing = [n for n in refs if ('layout', n) not in layouts]
print('layouts', len(layouts), 'bound', len(bound), 'refs', len(refs), 'missing default', missing, file=sys.stderr)
for (folder, name), xml in layouts.items():
    os.makedirs(RES + '/' + folder, exist_ok=True)
    path = '%s/%s/%s.xml' % (RES, folder, name)
    if os.path.exists(path) and 'build/layouts.py leaves this file' in open(path).read():
        continue
    with open('%s/%s/%s.xml' % (RES, folder, name), 'w') as f:
        f.write(xml)
