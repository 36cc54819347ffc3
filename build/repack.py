# Rewrites a linked resource package from id 0x7f to 0x7e (table, compiled XML, library chunk).
# aapt v1 insists that attr is type 1, while the app's ids have anim at 1 and attr at 4: public.xml asks
# for the two swapped, and this swaps them back (type ids, references and the type name pool).
import struct, sys, zipfile
OLD, NEW = 0x7f, 0x7e
SWAP = {1: 4, 4: 1}
REFTYPES = (0x01, 0x02, 0x07, 0x08)
def fix_id(v):
    if (v >> 24) != OLD:
        return v
    t = (v >> 16) & 0xff
    return (NEW << 24) | (SWAP.get(t, t) << 16) | (v & 0xffff)
def fix_value(b, off):  # Res_value at off: size u16, res0 u8, type u8, data u32
    t = b[off + 3]
    if t in REFTYPES:
        d = struct.unpack_from('<I', b, off + 4)[0]
        struct.pack_into('<I', b, off + 4, fix_id(d))
def walk_xml(b, start, end):
    off = start
    while off < end:
        typ, hsz, size = struct.unpack_from('<HHI', b, off)
        if typ == 0x0180:  # resource map
            for i in range(off + hsz, off + size, 4):
                struct.pack_into('<I', b, i, fix_id(struct.unpack_from('<I', b, i)[0]))
        elif typ == 0x0102:  # start element
            ext = off + hsz
            attrStart, attrSize, attrCount = struct.unpack_from('<HHH', b, ext + 8)
            a = ext + attrStart
            for i in range(attrCount):
                fix_value(b, a + i * attrSize + 12)
        off += size
def fix_xml(data):
    b = bytearray(data)
    typ, hsz, size = struct.unpack_from('<HHI', b, 0)
    if typ != 0x0003:
        return data
    walk_xml(b, hsz, size)
    return bytes(b)
def fix_arsc(data):
    b = bytearray(data)
    typ, hsz, size = struct.unpack_from('<HHI', b, 0)
    off = hsz
    while off < size:
        ctyp, chsz, csize = struct.unpack_from('<HHI', b, off)
        if ctyp == 0x0200:  # package
            if struct.unpack_from('<I', b, off + 8)[0] == OLD:
                struct.pack_into('<I', b, off + 8, NEW)
            ts = off + struct.unpack_from('<I', b, off + 268)[0]  # type name pool
            o0, o3 = ts + struct.unpack_from('<H', b, ts + 2)[0], ts + struct.unpack_from('<H', b, ts + 2)[0] + 12
            a, c = struct.unpack_from('<II', b, o0)[0], struct.unpack_from('<II', b, o3)[0]
            struct.pack_into('<I', b, o0, c)
            struct.pack_into('<I', b, o3, a)
            poff = off + chsz
            while poff < off + csize:
                ttyp, thsz, tsize = struct.unpack_from('<HHI', b, poff)
                if ttyp in (0x0201, 0x0202):  # type, type spec
                    b[poff + 8] = SWAP.get(b[poff + 8], b[poff + 8])
                if ttyp == 0x0201:  # type
                    entryCount, entriesStart = struct.unpack_from('<II', b, poff + 12)
                    for i in range(entryCount):
                        eo = struct.unpack_from('<I', b, poff + thsz + 4 * i)[0]
                        if eo == 0xffffffff:
                            continue
                        e = poff + entriesStart + eo
                        esize, eflags = struct.unpack_from('<HH', b, e)
                        if eflags & 0x0001:  # complex map entry
                            parent, count = struct.unpack_from('<II', b, e + 8)
                            struct.pack_into('<I', b, e + 8, fix_id(parent))
                            m = e + esize
                            for j in range(count):
                                name = struct.unpack_from('<I', b, m)[0]
                                struct.pack_into('<I', b, m, fix_id(name))
                                fix_value(b, m + 4)
                                m += 12
                        else:
                            fix_value(b, e + esize)
                poff += tsize
            name = b[off + 12:off + 12 + 256].decode('utf-16-le').split('\0')[0]
            lib = struct.pack('<HHII', 0x0203, 12, 272, 1) + struct.pack('<I', NEW) + name.encode('utf-16-le').ljust(256, b'\0')
            b[off + csize:off + csize] = lib
            struct.pack_into('<I', b, off + 4, csize + len(lib))
            struct.pack_into('<I', b, 4, size + len(lib))
            size += len(lib)
            csize += len(lib)
        off += csize
    return bytes(b)
src, dst = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(src) as zi, zipfile.ZipFile(dst, 'w') as zo:
    for info in zi.infolist():
        data = zi.read(info.filename)
        if info.filename == 'resources.arsc':
            data = fix_arsc(data)
        elif info.filename.endswith('.xml'):
            data = fix_xml(data)
        zo.writestr(info, data)
