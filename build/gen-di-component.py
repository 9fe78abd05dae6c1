#!/usr/bin/env python3
# Writes src/main/java/store/panda/client/injection/component/DaggerAppComponent.java, the
# hand-kept equivalent of a generated Dagger component, from the tree as it stands: the
# ScreenInjector/AppComponent targets, their checked-in MembersInjectors, the checked-in
# factories (matched by the type they provide) and the constructors of everything else.
# Run after constructor or injector signatures change:  python3 build/gen-di-component.py --write
# (prints the bindings it could not make). Not part of the build.
import os, re, sys, json

REPO = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ROOTS = [os.path.join(REPO, 'src/main/java'), os.path.join(REPO, 'stubs')]

KOTLIN_MAP = {'Int': 'int', 'Long': 'long', 'Boolean': 'boolean', 'Float': 'float', 'Double': 'double',
              'String': 'java.lang.String', 'Any': 'java.lang.Object', 'List': 'java.util.List',
              'MutableList': 'java.util.List', 'Map': 'java.util.Map', 'Set': 'java.util.Set'}


def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', lambda m: ' ' * 0 + '\n' * m.group(0).count('\n'), s, flags=re.S)
    s = re.sub(r'//[^\n]*', '', s)
    return s


def split_top(s, sep=','):
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch in '<([{':
            depth += 1
        elif ch in '>)]}':
            depth -= 1
        if ch == sep and depth == 0:
            out.append(cur)
            cur = ''
        else:
            cur += ch
    if cur.strip():
        out.append(cur)
    return out


def balanced(s, i):
    """s[i] == '(' -> index after matching ')'"""
    depth = 0
    for j in range(i, len(s)):
        if s[j] == '(':
            depth += 1
        elif s[j] == ')':
            depth -= 1
            if depth == 0:
                return j + 1
    return len(s)


class FileInfo:
    def __init__(self, path):
        self.path = path
        self.kt = path.endswith('.kt')
        raw = open(path, encoding='utf-8', errors='replace').read()
        self.src = strip_comments(raw)
        m = re.search(r'^\s*package\s+([\w.]+)', self.src, re.M)
        self.pkg = m.group(1) if m else ''
        self.imports = {}
        self.wild = []
        for m in re.finditer(r'^\s*import\s+([\w.]+)(\.\*)?(?:\s+as\s+(\w+))?\s*;?\s*$', self.src, re.M):
            if m.group(2):
                self.wild.append(m.group(1))
            else:
                name = m.group(3) or m.group(1).split('.')[-1]
                self.imports[name] = m.group(1)
        self.classes = {}  # simple -> fqn
        for m in re.finditer(r'\b(class|interface|enum|object)\s+(\w+)', self.src):
            n = m.group(2)
            if n in self.classes:
                continue
            # nested? approximate: top-level if name equals file name else nested under file class
            base = os.path.splitext(os.path.basename(path))[0]
            if n == base or self.kt:
                self.classes[n] = self.pkg + '.' + n
            else:
                self.classes[n] = self.pkg + '.' + base + '.' + n


files = []
by_fqn = {}
by_pkg = {}
for root in ROOTS:
    for dp, dn, fn in os.walk(root):
        for f in fn:
            if f.endswith('.java') or f.endswith('.kt'):
                fi = FileInfo(os.path.join(dp, f))
                files.append(fi)
                for n, fq in fi.classes.items():
                    by_fqn.setdefault(fq, fi)
                    by_pkg.setdefault(fi.pkg, set()).add(n)


def resolve(fi, name):
    name = name.strip()
    name = re.sub(r'<.*>', '', name).strip().rstrip('?').strip()
    if '.' in name:
        head = name.split('.')[0]
        if head in fi.imports:
            return fi.imports[head] + name[len(head):]
        if head in fi.classes:
            return fi.classes[head] + name[len(head):]
        if (fi.pkg + '.' + head) in by_fqn:
            return fi.pkg + '.' + name
        return name
    if name in fi.classes:
        return fi.classes[name]
    if name in fi.imports:
        return fi.imports[name]
    if fi.pkg + '.' + name in by_fqn:
        return fi.pkg + '.' + name
    for w in fi.wild:
        if w + '.' + name in by_fqn:
            return w + '.' + name
    if fi.kt and name in KOTLIN_MAP:
        return KOTLIN_MAP[name]
    if name in ('int', 'long', 'boolean', 'float', 'double'):
        return name
    if name in ('String', 'Object', 'Integer', 'Boolean', 'Long'):
        return 'java.lang.' + name
    return '?' + name


def generic_arg(t):
    m = re.search(r'<\s*(.+)\s*>\s*$', t.strip())
    return m.group(1).strip() if m else None


def ctor_params(fqn):
    """List of [(type_fqn, raw_type)] of the constructor DI would use, or None."""
    fi = by_fqn.get(fqn)
    if not fi:
        return None
    simple = fqn.split('.')[-1]
    s = fi.src
    if fi.kt:
        m = re.search(r'\bclass\s+' + simple + r'\b(\s*<[^>]*>)?\s*((@\w+\s*)*(private|internal|public|protected)?\s*constructor\s*)?(\()?', s)
        if not m:
            return None
        if not m.group(5):
            # secondary constructors?
            return []
        i = m.end() - 1
        j = balanced(s, i)
        params = split_top(s[i + 1:j - 1])
        out = []
        for p in params:
            p = re.sub(r'@\w+(\([^)]*\))?', '', p).strip()
            p = p.split('=')[0]
            if ':' not in p:
                continue
            t = p.split(':', 1)[1].strip()
            out.append((resolve(fi, t), t, generic_arg(t)))
        return out
    else:
        best = None
        for m in re.finditer(r'(@Inject\s+)?(public|protected|private)?\s*\b' + simple + r'\s*\(', s):
            pre = s[max(0, m.start() - 20):m.start()]
            if re.search(r'\bnew\s*$', pre) or re.search(r'(class|return|\.)\s*$', pre):
                continue
            i = m.end() - 1
            j = balanced(s, i)
            after = s[j:j + 60].lstrip()
            if not (after.startswith('{') or after.startswith('throws')):
                continue
            if m.group(2) == 'private':
                continue
            params = [p.strip() for p in split_top(s[i + 1:j - 1]) if p.strip()]
            out = []
            for p in params:
                p = re.sub(r'@\w+(\([^)]*\))?', '', p).replace('final ', '').strip()
                t = p.rsplit(' ', 1)[0].strip()
                out.append((resolve(fi, t), t, generic_arg(t)))
            if m.group(1):
                return out
            if best is None or len(out) > len(best):
                best = out
        return best if best is not None else []


FACT_RE = re.compile(r'class\s+(\w+)\s+implements\s+([\w.]*(?:Factory|e_2))\s*<\s*([\w.]+(?:<.*?>)?)\s*>')
INJ_RE = re.compile(r'class\s+(\w+)\s+implements\s+([\w.]*(?:MembersInjector|b_2))\s*<\s*([\w.]+)\s*>')

factories = {}  # provided fqn -> list of (factory fqn, [dep fqns])
injectors = {}  # target fqn -> list of (injector fqn, [(method, type fqn)])
for fi in files:
    if fi.kt:
        continue
    for m in FACT_RE.finditer(fi.src):
        if m.group(2).split('.')[-1] == 'b_2':
            continue
        fname = m.group(1)
        target = resolve(fi, m.group(3))
        deps = []
        # create(...) params
        cm = re.search(r'static\s+\w+\s+create\s*\(', fi.src)
        if cm:
            i = cm.end() - 1
            j = balanced(fi.src, i)
            for p in split_top(fi.src[i + 1:j - 1]):
                p = p.replace('final ', '').strip()
                if not p:
                    continue
                t = p.rsplit(' ', 1)[0].strip()
                ga = generic_arg(t)
                if ga:
                    deps.append(('P', resolve(fi, ga), ga))
                else:
                    deps.append(('M', resolve(fi, t), t))
        else:
            deps = None
        factories.setdefault(target, []).append((fi.pkg + '.' + fname, deps, fi.path))
    for m in INJ_RE.finditer(fi.src):
        if m.group(2).split('.')[-1] not in ('MembersInjector', 'b_2'):
            continue
        target = resolve(fi, m.group(3))
        meths = []
        for mm in re.finditer(r'public\s+static\s+void\s+(inject\w+)\s*\(', fi.src):
            i = mm.end() - 1
            j = balanced(fi.src, i)
            ps = split_top(fi.src[i + 1:j - 1])
            if len(ps) != 2:
                continue
            t = ps[1].replace('final ', '').strip().rsplit(' ', 1)[0].strip()
            meths.append((mm.group(1), resolve(fi, t), t))
        injectors.setdefault(target, []).append((fi.pkg + '.' + m.group(1), meths, fi.path))


def supertypes(fqn):
    fi = by_fqn.get(fqn)
    if not fi:
        return []
    simple = fqn.split('.')[-1]
    s = fi.src
    if fi.kt:
        m = re.search(r'\bclass\s+' + simple + r'\b', s)
        if not m:
            return []
        i = m.end()
        # skip generics and constructor
        rest = s[i:]
        k = 0
        while k < len(rest) and rest[k] in ' \t\n<':
            if rest[k] == '<':
                d = 0
                while k < len(rest):
                    if rest[k] == '<': d += 1
                    if rest[k] == '>':
                        d -= 1
                        if d == 0: break
                    k += 1
            k += 1
        rest = rest[k - 1:] if k else rest
        mm = re.match(r'\s*((@\w+\s*)*(private|internal|public|protected)?\s*constructor\s*)?', rest)
        rest = rest[mm.end():]
        if rest.startswith('('):
            rest = rest[balanced(rest, 0):]
        mm = re.match(r'\s*:\s*([^{\n]+)', rest)
        if not mm:
            return []
        out = []
        for p in split_top(mm.group(1)):
            p = re.sub(r'\(.*', '', p).strip()
            out.append(resolve(fi, p))
        return out
    m = re.search(r'\b(class|interface)\s+' + simple + r'\b(\s*<[^{]*?>)?\s*(extends\s+([^{]+?))?\s*(implements\s+([^{]+))?\{', s)
    if not m:
        return []
    out = []
    for g in (m.group(4), m.group(6)):
        if g:
            for p in split_top(g):
                out.append(resolve(fi, p.strip()))
    return out


def is_abstract(fqn):
    fi = by_fqn.get(fqn)
    if not fi:
        return False
    simple = fqn.split('.')[-1]
    return bool(re.search(r'\b(abstract\s+class|interface)\s+' + simple + r'\b', fi.src))




BASE = os.path.join(REPO, 'src/main/java/store/panda/client/injection/component/')
OUT = BASE + 'DaggerAppComponent.java'
report = []

MODULES = {
    'store.panda.client.injection.ApplicationModule': ('app', 'applicationModule'),
    'store.panda.client.injection.NetworkModule': ('app', 'networkModule'),
    'store.panda.client.injection.StorageModule': ('app', 'storageModule'),
    'store.panda.client.injection.RemoteConfigModule': ('app', 'remoteConfigModule'),
    'store.panda.client.injection.PaymentModule': ('app', 'paymentModule'),
    'store.panda.client.injection.ActivityModule': ('screen', 'activityModule'),
}
# preferred factory for a type (when several provide it) or a binding to force
PREFER = {
    'android.content.Context': 'store.panda.client.injection.ProvideApplicationContextFactory',
}
SKIP_FACTORIES = set()
# interface -> implementation
IMPL = {}
# types the code names that are another name of an existing class (until their users are mended)
ALIAS_TYPES = {'store.panda.client.core.managers.chat.PaymentAvailability': 'store.panda.client.chat.PayMethodAvailability'}

PRIMS = {'int', 'long', 'boolean', 'float', 'double', 'java.lang.String'}


def simple(fq):
    return fq.split('.')[-1]


def is_object(fq):
    fi = by_fqn.get(fq)
    return fi is not None and fi.kt and re.search(r'\bobject\s+' + simple(fq) + r'\b', fi.src) is not None


class Node:
    pass


nodes = {}   # fqn -> Node
order = []   # creation order (post-order)
names = set()
stack = []


NAMES = {'c.j.a.b_2': 'RxPermissions'}


def field_name(fq):
    base = NAMES.get(fq, simple(fq))
    base = base[0].lower() + base[1:] + 'Provider'
    n = base
    i = 2
    while n in names:
        n = base + str(i)
        i += 1
    names.add(n)
    return n


def uncached(fq):
    s = simple(fq)
    return (s.endswith('Presenter') or s.endswith('Adapter') or '.presentation.screens.' in fq
            or '.presentation.views.' in fq)


def bind(fq, why):
    if fq in nodes:
        return nodes[fq]
    if fq in stack:
        report.append('CYCLE: ' + ' -> '.join(stack[stack.index(fq):] + [fq]))
        return None
    stack.append(fq)
    try:
        return _bind(fq, why)
    finally:
        stack.pop()


def _bind(fq, why):
    n = Node()
    n.fq = fq
    n.deps = []
    n.scope = 'app'
    n.cached = False
    n.expr = None
    if fq == 'android.app.Application':
        n.kind = 'instance'
        n.name = 'applicationProvider'
        names.add(n.name)
        nodes[fq] = n
        order.append(n)
        return n
    if fq == 'java.util.Map':
        vm = bind('store.panda.client.presentation.screens.filters.SharedFiltersViewModel', fq)
        n.kind = 'vmmap'
        n.deps = [vm]
        n.name = field_name('mapOfClassOfAndProviderOfViewModel')
        n.expr = ('MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)\n'
                  '        .put(%s.class, (Provider) %s)\n        .build()') % (imp(vm.fq), vm.name)
        imp('dagger.internal.MapProviderFactory'); imp('android.arch.lifecycle.ViewModel')
        n.fqdecl = 'Map<Class<? extends ViewModel>, Provider<ViewModel>>'
        imp('java.util.Map')
        nodes[fq] = n
        order.append(n)
        return n
    if fq in ALIAS_TYPES:
        d = bind(ALIAS_TYPES[fq], fq)
        report.append('ALIAS %s -> %s' % (fq, ALIAS_TYPES[fq]))
        nodes[fq] = d
        return d
    facts = [f for f in factories.get(fq, []) if f[0] not in SKIP_FACTORIES]
    if fq in PREFER:
        facts = [f for f in facts if f[0] == PREFER[fq]] or facts
    if len(facts) > 1:
        pref = [f for f in facts if simple(f[0]) in (simple(fq) + '_Factory', simple(fq) + 'Factory', simple(fq) + 'Provider')]
        if pref:
            facts = pref
        report.append('SEVERAL FACTORIES for %s: %s; took %s' % (fq, [simple(f[0]) for f in factories[fq]], simple(facts[0][0])))
    if facts:
        f = facts[0]
        n.kind = 'factory'
        n.factory = f[0]
        args = []
        deps = f[1]
        if deps is None:
            report.append('FACTORY WITHOUT create(): ' + f[0])
            deps = [('P', d[2] and resolve(by_fqn[f[0]], d[2]) or d[0], d[1]) for d in (ctor_params(f[0]) or [])]
        for kind, dfq, raw in deps:
            if kind == 'M' and dfq in MODULES:
                sc, fld = MODULES[dfq]
                args.append(('M', fld))
                if sc == 'screen':
                    n.scope = 'screen'
            elif kind == 'M':
                report.append('FACTORY %s takes non-provider %s' % (simple(f[0]), raw))
                args.append(('X', raw))
            else:
                d = bind(dfq, fq)
                if d is None:
                    args.append(('X', raw))
                    continue
                args.append(('P', d))
                n.deps.append(d)
        n.args = args
    else:
        if fq not in by_fqn:
            report.append('UNKNOWN TYPE %s (needed by %s)' % (fq, why))
            n.kind = 'missing'
            n.name = field_name(fq if not fq.startswith('?') else fq[1:])
            nodes[fq] = n
            order.append(n)
            return n
        if is_object(fq):
            n.kind = 'object'
        else:
            impl = IMPL.get(fq)
            if impl is None and is_abstract(fq):
                # find a single concrete implementation
                cands = []
                for ofq in list(by_fqn):
                    if ofq != fq and not is_abstract(ofq) and fq in supertypes(ofq):
                        cands.append(ofq)
                if len(cands) == 1:
                    impl = cands[0]
                    report.append('IMPL %s -> %s' % (simple(fq), simple(impl)))
                else:
                    report.append('ABSTRACT %s without single impl (%s), needed by %s' % (fq, cands, why))
            if impl:
                d = bind(impl, fq)
                n.kind = 'alias'
                n.deps = [d]
                n.scope = d.scope
                n.name = d.name
                nodes[fq] = n
                return n
            n.kind = 'new'
            ps = ctor_params(fq)
            args = []
            for pfq, raw, ga in ps or []:
                if pfq in PRIMS or pfq.startswith('?') or ga:
                    report.append('PARAM %s %s of %s (needed by %s)' % (raw, pfq, fq, why))
                    args.append(('X', raw))
                    continue
                d = bind(pfq, fq)
                if d is None:
                    args.append(('X', raw))
                    continue
                args.append(('P', d))
                n.deps.append(d)
            n.args = args
    for d in n.deps:
        if d.scope == 'screen':
            n.scope = 'screen'
    if n.kind == 'factory' and n.factory.startswith('store.panda.client.injection.Provide'):
        n.cached = n.scope == 'screen' or not uncached(fq)
    elif n.kind in ('factory', 'new'):
        n.cached = not uncached(fq)
    n.name = field_name(fq)
    nodes[fq] = n
    order.append(n)
    return n


# --- targets
def kt_targets(path):
    fi = FileInfo(path)
    out = []
    for m in re.finditer(r'fun\s+inject\s*\(\s*\w+\s*:\s*([\w.]+)\s*\)', fi.src):
        out.append(resolve(fi, m.group(1)))
    return fi, out


sfi, screen_targets = kt_targets(BASE + 'ScreenInjector.kt')
afi, app_targets = kt_targets(BASE + 'AppComponent.kt')
getters = []
for m in re.finditer(r'fun\s+(get\w+)\s*\(\s*\)\s*:\s*([\w.]+)', afi.src):
    getters.append((m.group(1), resolve(afi, m.group(2))))


def chain(fq):
    out = []
    cur = fq
    seen = set()
    while cur and cur in by_fqn and cur not in seen:
        seen.add(cur)
        out.append(cur)
        sup = [s for s in supertypes(cur) if s in by_fqn and not is_abstract_interface(s)]
        cur = sup[0] if sup else None
    return list(reversed(out))


def is_abstract_interface(fq):
    fi = by_fqn.get(fq)
    return fi is not None and re.search(r'\binterface\s+' + simple(fq) + r'\b', fi.src) is not None

direct_fields = {}
inject_plans = []  # (target, scope, [(injector, method, node)])


def plan():
    for scope, targets in (('app', app_targets), ('screen', screen_targets)):
        for t in targets:
            steps = []
            for c in chain(t):
                for inj, meths, path in injectors.get(c, []):
                    for meth, tfq, raw in meths:
                        d = bind(tfq, c)
                        steps.append((inj, meth, d))
            if not steps:
                report.append('NO INJECTOR for ' + t)
                if t in by_fqn:
                    fl = inject_fields_direct(t)
                    for f, tfq, c in fl:
                        bind(tfq, t)
                    direct_fields[t] = fl
                    report.append('   direct fields: %s' % [(f, simple(x)) for f, x, c in fl])
            inject_plans.append((t, scope, steps))
    for g, tfq in getters:
        bind(tfq, 'AppComponent.' + g)


def _main():
    for r in report:
        print(r)
    print(len(nodes), 'bindings;', sum(1 for n in nodes.values() if n.kind == 'factory'), 'factory;',
          sum(1 for n in nodes.values() if n.kind == 'new'), 'new;', sum(1 for n in nodes.values() if n.scope == 'screen'), 'screen')


# ---------------------------------------------------------------- rendering
ALIAS_MISSING = {}


def jtype(fq):
    return imp(fq)


imports = {}
taken = {}


def imp(fq):
    if fq.startswith('?'):
        return fq[1:]
    if fq in ('int', 'long', 'boolean', 'float', 'double'):
        return fq
    if fq.startswith('java.lang.') and fq.count('.') == 2:
        return simple(fq)
    # nested classes: import the outer
    s = simple(fq)
    if s in taken and taken[s] != fq:
        return fq
    taken[s] = fq
    imports[fq] = True
    return s


def prov_ref(n, scope):
    return n.name


def node_expr(n):
    if n.kind == 'instance':
        return None
    if n.kind == 'object':
        return 'InstanceFactory.create(%s.INSTANCE)' % imp(n.fq)
    if n.kind == 'missing':
        return None
    if n.kind == 'vmmap':
        return n.expr
    if n.kind == 'factory':
        ffq = n.factory
        fi = by_fqn.get(ffq)
        src = fi.src if fi else ''
        args = []
        for a in n.args:
            if a[0] == 'M':
                args.append(a[1])
            elif a[0] == 'P':
                args.append(prov_ref(a[1], n.scope))
            else:
                args.append('null /* %s */' % a[1])
        cm = re.search(r'static\s+(\w+)(<[^>]*>)?\s+create\s*\(', src)
        if cm and cm.group(1) == simple(ffq):
            e = '%s.create(%s)' % (imp(ffq), ', '.join(args))
        elif re.search(r'static\s+\w+\s+getInstance\s*\(\s*\)', src):
            e = '%s.getInstance()' % imp(ffq)
        else:
            e = 'new %s(%s)' % (imp(ffq), ', '.join(args))
    else:  # new
        args = []
        for a in n.args:
            if a[0] == 'P':
                args.append(prov_ref(a[1], n.scope) + '.get()')
            else:
                args.append('null /* %s */' % a[1])
        t = imp(n.fq)
        gen = '<>' if re.search(r'\b(class)\s+' + simple(n.fq) + r'\s*<', by_fqn[n.fq].src) else ''
        e = '(Provider<%s>) () -> new %s%s(%s)' % (t, t, gen, ', '.join(args))
    if n.cached:
        e = 'DoubleCheck.provider(%s)' % e
    return e


def inject_fields_direct(t):
    """@Inject fields of a target with no injector: [(field, type fqn)]"""
    out = []
    for c in chain(t):
        fi = by_fqn[c]
        if fi.kt:
            for m in re.finditer(r'@Inject\s+(?:@field:\w+\s+)?lateinit\s+var\s+(\w+)\s*:\s*([\w.]+)', fi.src):
                out.append((m.group(1), resolve(fi, m.group(2)), c))
        else:
            for m in re.finditer(r'@Inject\s+(?:public\s+|protected\s+)?([\w.]+)\s+(\w+)\s*;', fi.src):
                out.append((m.group(2), resolve(fi, m.group(1)), c))
    return out


def render():
    L = []
    app_nodes = [n for n in order if n.scope == 'app' and n.kind not in ('alias',)]
    scr_nodes = [n for n in order if n.scope == 'screen' and n.kind not in ('alias',)]
    body = []
    w = body.append
    w('/**')
    w(' * The application component: builds the object graph of the modules, the checked-in factories')
    w(' * and the constructors, holds the app-wide objects once, and injects the services. Screens are')
    w(' * injected by the {@link ScreenInjector} that {@link #plus(ActivityModule)} creates per activity.')
    w(' */')
    w('public final class DaggerAppComponent implements AppComponent {')
    mods = [('ApplicationModule', 'applicationModule'), ('NetworkModule', 'networkModule'),
            ('StorageModule', 'storageModule'), ('RemoteConfigModule', 'remoteConfigModule'),
            ('PaymentModule', 'paymentModule')]
    for t, f in mods:
        imp('store.panda.client.injection.' + t)
        w('  private final %s %s;' % (t, f))
    w('')
    for n in app_nodes:
        if n.kind == 'missing':
            continue
        w('  private Provider<%s> %s;' % (getattr(n, 'fqdecl', None) or imp(n.fq), n.name))
        w('')
    w('  private DaggerAppComponent(%s, Application applicationParam) {' % ', '.join('%s %sParam' % (t, f) for t, f in mods))
    for t, f in mods:
        w('    this.%s = %sParam;' % (f, f))
    chunks = [app_nodes[i:i + 80] for i in range(0, len(app_nodes), 80)]
    for i in range(len(chunks)):
        w('    initialize%s(applicationParam);' % ('' if i == 0 else str(i + 1)))
    w('  }')
    w('')
    w('  public static AppComponent.Builder builder() {')
    w('    return new Builder();')
    w('  }')
    for i, ch in enumerate(chunks):
        w('')
        w('  @SuppressWarnings("unchecked")')
        w('  private void initialize%s(final Application applicationParam) {' % ('' if i == 0 else str(i + 1)))
        for n in ch:
            if n.kind == 'instance':
                w('    this.applicationProvider = InstanceFactory.create(applicationParam);')
            elif n.kind == 'missing':
                w('    // no binding for %s' % n.fq)
            else:
                w('    this.%s = %s;' % (n.name, node_expr(n)))
        w('  }')
    # app injections
    for t, scope, steps in inject_plans:
        if scope != 'app':
            continue
        ts = imp(t)
        w('')
        w('  @Override')
        w('  public void inject(%s service) {' % ts)
        w('    inject%s(service);' % simple(t))
        w('  }')
    for g, tfq in getters:
        n = nodes[tfq]
        w('')
        w('  @Override')
        w('  public %s %s() {' % (imp(tfq), g))
        w('    return %s.get();' % n.name)
        w('  }')
    w('')
    imp('store.panda.client.injection.ActivityModule')
    w('  @Override')
    w('  public ScreenInjector plus(ActivityModule module) {')
    w('    return new ScreenInjectorImpl(module);')
    w('  }')
    for t, scope, steps in inject_plans:
        if scope != 'app':
            continue
        render_injector_method(w, t, steps, '  ')
    # builder
    w('')
    w('  private static final class Builder implements AppComponent.Builder {')
    w('    private Application application;')
    w('')
    w('    @Override')
    w('    public Builder application(Application app) {')
    w('      this.application = Preconditions.checkNotNull(app);')
    w('      return this;')
    w('    }')
    w('')
    w('    @Override')
    w('    public AppComponent build() {')
    w('      if (application == null) {')
    w('        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");')
    w('      }')
    w('      return new DaggerAppComponent(%s, application);' % ', '.join('new %s()' % t for t, f in mods))
    w('    }')
    w('  }')
    # subcomponent
    w('')
    w('  private final class ScreenInjectorImpl implements ScreenInjector {')
    w('    private final ActivityModule activityModule;')
    w('')
    for n in scr_nodes:
        w('    private Provider<%s> %s;' % (imp(n.fq), n.name))
        w('')
    w('    private ScreenInjectorImpl(ActivityModule activityModule) {')
    w('      this.activityModule = Preconditions.checkNotNull(activityModule);')
    w('      initialize();')
    w('    }')
    w('')
    w('    @SuppressWarnings("unchecked")')
    w('    private void initialize() {')
    for n in scr_nodes:
        w('      this.%s = %s;' % (n.name, node_expr(n)))
    w('    }')
    for t, scope, steps in inject_plans:
        if scope != 'screen':
            continue
        w('')
        w('    @Override')
        w('    public void inject(%s target) {' % imp(t))
        w('      inject%s(target);' % simple(t))
        w('    }')
    for t, scope, steps in inject_plans:
        if scope != 'screen':
            continue
        render_injector_method(w, t, steps, '    ')
    w('  }')
    w('}')
    for x in ('android.app.Application', 'dagger.internal.DoubleCheck', 'dagger.internal.InstanceFactory',
              'dagger.internal.Preconditions', 'javax.inject.Provider'):
        imp(x)
    head = ['package store.panda.client.injection.component;', '']
    imps = sorted(k for k in imports if k.rsplit('.', 1)[0] != 'store.panda.client.injection.component')
    groups = [[i for i in imps if i.startswith('android.')], [i for i in imps if not i.startswith('android.') and not i.startswith('store.') and not i.startswith('java')], [i for i in imps if i.startswith('java')], [i for i in imps if i.startswith('store.')]]
    for g in groups:
        if g:
            head += ['import %s;' % i for i in g] + ['']
    return '\n'.join(head + body) + '\n'


def render_injector_method(w, t, steps, ind):
    w('')
    ts = imp(t)
    w(ind + 'private %s inject%s(%s instance) {' % (ts, simple(t), ts))
    if steps:
        for inj, meth, d in steps:
            w(ind + '  %s.%s(instance, %s.get());' % (imp(inj), meth, d.name))
    else:
        flds = direct_fields.get(t, [])
        if flds:
            w(ind + '  // No members injector is checked in for this screen: its @Inject fields are set here.')
        for f, tfq, c in flds:
            w(ind + '  instance.%s = %s.get();' % (f, nodes[tfq].name))
    w(ind + '  return instance;')
    w(ind + '}')


if __name__ == '__main__':
    plan()
    txt = render()
    _main()
    if '--write' in sys.argv:
        open(OUT, 'w').write(txt)
        print('written', OUT, txt.count('\n'), 'lines')
