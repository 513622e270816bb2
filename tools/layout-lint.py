#!/usr/bin/env python3
"""Lists layout faults that leave views on top of each other, at 0 px or off the screen.

Usage: layout-lint.py [layout files...]  (default: src/main/res/layout/*.xml)
"""
import glob
import sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
P = '{http://schemas.android.com/apk/res-auto}'
RELATIVE = ('layout_below', 'layout_above', 'layout_toRightOf', 'layout_toLeftOf', 'layout_toEndOf',
            'layout_toStartOf', 'layout_alignParentTop', 'layout_alignParentBottom', 'layout_alignParentLeft',
            'layout_alignParentRight', 'layout_alignParentStart', 'layout_alignParentEnd', 'layout_centerInParent',
            'layout_centerVertical', 'layout_centerHorizontal', 'layout_alignTop', 'layout_alignBottom',
            'layout_alignLeft', 'layout_alignRight', 'layout_alignStart', 'layout_alignEnd', 'layout_alignBaseline')


def short(tag):
    return tag.rsplit('.', 1)[-1]


def name(e):
    return '%s#%s' % (short(e.tag), (e.get(A + 'id') or '').split('/')[-1])


def placed(parent, e):
    kind = short(parent.tag)
    if kind.endswith('RelativeLayout'):
        return any(e.get(A + r) for r in RELATIVE)
    if 'Constraint' in kind:
        return any(k.startswith(P + 'layout_constraint') for k in e.keys())
    return e.get(A + 'layout_gravity') is not None or e.get(A + 'layout_margin') is not None \
        or e.get(A + 'layout_marginTop') is not None or e.get(A + 'layout_marginLeft') is not None \
        or e.get(A + 'layout_marginStart') is not None


def visible(e):
    return e.get(A + 'visibility') not in ('gone', 'invisible')


def check(path):
    out = []
    try:
        root = ET.parse(path).getroot()
    except ET.ParseError as err:
        return ['parse error %s' % err]
    for parent in root.iter():
        kids = [k for k in parent if k.tag not in ('requestFocus', 'tag')]
        kind = short(parent.tag)
        shown = [k for k in kids if visible(k)]
        if kind.endswith('LinearLayout') and 'Compat' not in kind:
            orient = parent.get(A + 'orientation')
            if orient is None and len(kids) >= 2:
                out.append('no-orientation %s (%d children)' % (name(parent), len(kids)))
            dim = 'layout_height' if orient == 'vertical' else 'layout_width'
            for i, k in enumerate(shown[:-1]):
                if k.get(A + dim) in ('match_parent', 'fill_parent') and not k.get(A + 'layout_weight'):
                    out.append('fills-first %s in %s (%d after it)' % (name(k), name(parent), len(shown) - i - 1))
                    break
        elif kind.endswith('FrameLayout') or kind.endswith('RelativeLayout') or 'Constraint' in kind:
            loose = [k for k in shown if not placed(parent, k)]
            if len(loose) >= 3:
                out.append('unplaced %s (%d of %d children)' % (name(parent), len(loose), len(shown)))
        elif kind in ('ScrollView', 'NestedScrollView', 'HorizontalScrollView') and len(kids) > 1:
            out.append('scroll-many %s (%d children)' % (name(parent), len(kids)))
    return out


if __name__ == '__main__':
    files = sys.argv[1:] or sorted(glob.glob('src/main/res/layout/*.xml'))
    total = 0
    for f in files:
        faults = check(f)
        for fault in faults:
            print('%s: %s' % (f.split('/')[-1], fault))
        total += bool(faults)
    print('%d of %d layouts have faults' % (total, len(files)), file=sys.stderr)
