# Rewrites android.support names in a jar's classes to their AndroidX names (what the Android build's jetifier
# does), for the served SmartRefreshLayout AAR, whose classes.jar still names the support library.
import re, struct, sys, zipfile
MAP = [('android/support/annotation/', 'androidx/annotation/'),
       ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
       ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
       ('android/support/v4/content/', 'androidx/core/content/'),
       ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
       ('android/support/v4/view/', 'androidx/core/view/'),
       ('android/support/v4/widget/', 'androidx/core/widget/'),
       ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView')]
def fix(s):
    for a, b in MAP:
        s = s.replace(a, b)
    return s
def jetify(data):
    out, i = bytearray(data[:10]), 10
    count = struct.unpack_from('>H', data, 8)[0]
    k = 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack_from('>H', data, i + 1)[0]
            s = fix(data[i + 3:i + 3 + n].decode('utf-8', 'surrogatepass')).encode('utf-8', 'surrogatepass')
            out += bytes([1]) + struct.pack('>H', len(s)) + s; i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]; i += size
            if tag in (5, 6): k += 1
        k += 1
    return bytes(out + data[i:])
src = sys.argv[1]
with zipfile.ZipFile(src) as zi:
    items = [(info, zi.read(info.filename)) for info in zi.infolist()]
with zipfile.ZipFile(src, 'w', zipfile.ZIP_DEFLATED) as zo:
    for info, data in items:
        zo.writestr(info, jetify(data) if info.filename.endswith('.class') else data)
