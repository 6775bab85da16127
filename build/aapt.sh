#!/usr/bin/env bash
# Unpacks the AARs, then makes the R classes and the resource APK with Debian's aapt: the app's res/ first, then each
# unpacked AAR's res/ as an overlay. R is written for the app's package, for every AAR's package
# and for the other packages the code imports R from (build/r-packages.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aapt
aars=target/aars
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out" target/generated-sources/r src/main/res

for f in target/aar-files/*.aar; do
  dir="$aars/$(basename "$f" .aar)"
  if [ ! -d "$dir" ] || [ "$f" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$f" -d "$dir"
  fi
done

# Debian's aapt (API 29) reads neither <id name=".."/>, <font name="..">, <macro>, a fraction
# in <dimen>, nor a format on a platform attribute, nor resources made for newer
# platforms: the AARs' res/ is copied with those mended or left out, once per set of AARs.
stamp="$out/aar-res.stamp"
if [ ! -f "$stamp" ] || [ -n "$(find "$aars" -maxdepth 1 -newer "$stamp" -print -quit)" ]; then
  rm -rf "$out/aar-res"
  for dir in "$aars"/*/; do
    name=$(basename "$dir")
    # The old support library defines the same attributes as AndroidX in other formats: its R
    # classes are made from the AndroidX resources instead.
    case "$name" in com.android.support.*|android.arch.*) continue ;; esac
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    mkdir -p "$out/aar-res/$name"
    cp -r "$dir/res/." "$out/aar-res/$name/"
  done
  find "$out/aar-res" -mindepth 2 -maxdepth 2 -type d -regextype posix-extended \
    -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
  python3 - "$out/aar-res" <<'PY'
import pathlib, re, sys
files = list(pathlib.Path(sys.argv[1]).rglob("*.xml"))
macro = re.compile(r'\s*<macro name="([^"]*)">([^<]*)</macro>')
macros = {}
for f in files:
    if f.parent.name.startswith("values"):
        macros.update(macro.findall(f.read_text()))
for f in files:
    text = original = f.read_text()
    if f.parent.name.startswith("values"):
        text = macro.sub("", text)
        text = re.sub(r'<id name="([^"]*)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<font name="([^"]*)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', text)
        text = re.sub(r'<dimen name="([^"]*)">([-\d.]+%)</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        text = re.sub(r'<attr format="[a-z|]*" name="android:', '<attr name="android:', text)
        text = re.sub(r'\s*<attr name="android:(lStar|fontVariationSettings|ttcIndex|dialogCornerRadius'
                      r'|windowLayoutInDisplayCutoutMode|enforceNavigationBarContrast'
                      r'|enforceStatusBarContrast)"\s*/>', "", text)
    else:
        text = text.replace('"@id/', '"@+id/')
    for _ in range(3):
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    if text != original:
        f.write_text(text)
PY
  # What the old support library's classes read and AndroidX dropped (AppCompat v7's text
  # selection handles and status guard colour, ...) comes from its own res/: the drawables, colours,
  # dimens and ids that no AndroidX library or the app names.
  python3 - "$aars" "$out/aar-res" src/main/res <<'PY'
import pathlib, re, shutil, sys
aars, res, app = (pathlib.Path(p) for p in sys.argv[1:])
def names(root):
    for f in root.rglob("*.*"):
        if f.parent.name.startswith("values"):
            for tag, attrs in re.findall(r"<(\w+)\b([^>]*)>", f.read_text()):
                name, kind = re.search(r'name="([^"]+)"', attrs), re.search(r'type="(\w+)"', attrs)
                if name:
                    yield (kind.group(1) if tag == "item" and kind else tag), name.group(1)
        else:
            yield f.parent.name.split("-")[0], f.name.split(".")[0]
have = set(names(res)) | set(names(app))
extra, values = res / "support-extra", []
for lib in sorted(aars.glob("com.android.support.*/res")):
    for f in lib.glob("drawable*/*"):
        if ("drawable", f.name.split(".")[0]) not in have and not re.search(r"-v(3\d|[4-9]\d)", f.parent.name):
            (extra / f.parent.name).mkdir(parents=True, exist_ok=True)
            shutil.copy(f, extra / f.parent.name / f.name)
    text = (lib / "values/values.xml").read_text() if (lib / "values/values.xml").exists() else ""
    entries = [(k, n, '<%s name="%s">%s</%s>' % (k, n, v, k))
               for k, n, v in re.findall(r'<(color|dimen) name="([^"]+)">([^<]*)</', text)]
    entries += [("id", n, '<item type="id" name="%s"/>' % n) for n in re.findall(r'<item name="([^"]+)" type="id"/>', text)]
    for kind, name, entry in entries:
        if (kind, name) not in have:
            have.add((kind, name))
            values.append("    " + entry)
if values:
    (extra / "values").mkdir(parents=True, exist_ok=True)
    (extra / "values/values.xml").write_text("<resources>\n" + "\n".join(values) + "\n</resources>\n")
PY
  touch "$stamp"
fi

packages=$(cat build/r-packages.txt)
overlays=()
for dir in "$out"/aar-res/*/; do
  overlays+=(-S "$dir")
done
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aars/$name/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=$'\n'"$pkg"
done
# Accompanist keeps its own R.java in src/main/java. The R.java of androidx.cardview and
# androidx.coordinatorlayout in src/main/java stay out of the build (build/excluded-sources.txt): their
# attr ids (0x7f04....) are of a type id that this aapt can't give attrs, so aapt makes those two R classes.
extra=$(printf '%s\n' $packages | grep -v -x \
  -e com.google.accompanist.drawablepainter -e com.belravel.nba.warriors | sort -u | paste -sd:)

# Debian's aapt knows no navigation resource type: the graphs go in as xml resources, and each R
# class gets a navigation class with their ids (below).
res="$out/res"
rm -rf "$res"; cp -r src/main/res "$res"
if [ -d "$res/navigation" ]; then
  mkdir -p "$res/xml"; mv "$res"/navigation/* "$res/xml/"; rmdir "$res/navigation"
  grep -rl '@navigation/' "$res" | xargs -r sed -i 's|@navigation/|@xml/|g'
fi

rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S "$res" "${overlays[@]}" "${assets[@]}" -I "$framework" \
  -J target/generated-sources/r --extra-packages "$extra" -F "$out/resources.ap_"

# R.java loses aapt's doc comments (most of its size: javac then needs far less memory).
python3 - src/main/res/navigation target/generated-sources/r <<'PY'
import pathlib, re, sys
graphs = [f.stem for f in pathlib.Path(sys.argv[1]).glob("*.xml")]
for r in pathlib.Path(sys.argv[2]).rglob("R.java"):
    text = re.sub(r"/\*\*.*?\*/\s*", "", r.read_text(), flags=re.S)
    if graphs:
        ids = dict(re.findall(r"public static final int (\w+)=(0x[0-9a-f]+);",
                              text.split("public static final class xml {")[1].split("}")[0]))
        fields = "".join(f"        public static final int {g}={ids[g]};\n" for g in graphs)
        text = text.replace("public static final class xml {",
                            "public static final class navigation {\n" + fields + "    }\n    public static final class xml {", 1)
    # The android: attrs that this framework-res lacks (lStar, ttcIndex, ...) are dropped from the
    # styleables above; a library that reads X_android_a is pointed at its own X_a.
    text = re.sub(r"( *)public static final int (\w+?)_(lStar|fontVariationSettings|ttcIndex|dialogCornerRadius)\s*=\s*(\d+);\n",
                  lambda m: m.group(0) if m.group(2).endswith("_android") or f" {m.group(2)}_android_{m.group(3)}" in text else
                  m.group(0) + f"{m.group(1)}public static final int {m.group(2)}_android_{m.group(3)}={m.group(4)};\n", text)
    r.write_text(text)
PY
