# Turns each "break; // binding class stays out of the build yet: FQ" case of DataBinderMapperImpl back into
# its return once FQ is in the build (not in build/excluded-sources.txt), and adds its import.
# Run: python3 build/binder_returns.py [worktree]
import re, os, sys
WT = sys.argv[1] if len(sys.argv) > 1 else '.'
p = WT + '/src/main/java/com/daltafen/DataBinderMapperImpl.java'
ex = set(l.strip() for l in open(WT + '/build/excluded-sources.txt'))
s = open(p).read()
done = []
def inbuild(fq):
    for ext in ('.java', '.kt'):
        f = 'src/main/java/' + fq.replace('.', '/') + ext
        if os.path.exists(WT + '/' + f):
            return f not in ex
    return False
def rep(m):
    fq = m.group(2)
    if not inbuild(fq):
        return m.group(0)
    done.append(fq)
    return m.group(1) + 'return new %s(component, view);' % fq.rsplit('.', 1)[1]
s = re.sub(r'^(\s*)break; // binding class stays out of the build yet: ([\w.]+)$', rep, s, flags=re.M)
for fq in sorted(set(done)):
    imp = 'import %s;' % fq
    if imp not in s:
        s = s.replace('import androidx.databinding.ViewDataBinding;\n', 'import androidx.databinding.ViewDataBinding;\n' + imp + '\n', 1)
open(p, 'w').write(s)
print(len(done), 'cases returned:', ' '.join(sorted(set(x.rsplit('.',1)[1] for x in done))))
