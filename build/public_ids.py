# Writes values/public.xml for the resources that the app defines and that 001's R$*.java files name,
# so that those resources keep the ids (package 0x7e) that the code uses as numbers.
import glob, os, re, sys
out, res_dirs = sys.argv[1], sys.argv[2:]
ids = {}
for f in sorted(glob.glob('001_com/src/main/java/**/R$*.java', recursive=True)):
    rtype = f.rsplit('$', 1)[1][:-5]
    if rtype == 'styleable':
        continue
    for name, v in re.findall(r'static final int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', open(f).read()):
        v = int(v, 0)
        if v >> 24 == 0x7e:
            ids.setdefault((rtype, name), v)
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'style': 'style', 'attr': 'attr', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'drawable': 'drawable', 'fraction': 'fraction'}
defined = set()
for d in res_dirs:
    for f in glob.glob(os.path.join(d, '*', '*')):
        folder = os.path.basename(os.path.dirname(f)).split('-')[0]
        text = open(f, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
        for name in re.findall(r'@\+id/([\w.]+)', text):
            defined.add(('id', name))
        if folder == 'values':
            for tag, name in re.findall(r'<(\w[\w-]*)\s[^>]*?name="([^"]+)"', text):
                if tag == 'item':
                    continue
                if tag in VALUE_TAGS and not name.startswith('android:'):
                    defined.add((VALUE_TAGS[tag], name))
            for m in re.finditer(r'<item\s[^>]*>', text):
                t, n = re.search(r'type="(\w+)"', m.group(0)), re.search(r'name="([^"]+)"', m.group(0))
                if t and n:
                    defined.add((t.group(1), n.group(1)))
        else:
            defined.add((folder, os.path.basename(f).split('.')[0]))
with open(out, 'w') as o:
    o.write('<resources>\n')
    for (t, n), v in sorted(ids.items(), key=lambda kv: kv[1]):
        if (t, n) in defined:
            tb = {1: 4, 4: 1}.get((v >> 16) & 0xff, (v >> 16) & 0xff)  # repack.py swaps anim and attr back
            o.write('  <public type="%s" name="%s" id="0x7f%02x%04x"/>\n' % (t, n, tb, v & 0xffff))
    o.write('</resources>\n')
