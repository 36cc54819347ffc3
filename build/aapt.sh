# Links the app's and the AARs' resources with Debian's aapt v1, for the generated R classes and Robolectric.
set -e
T=target; rm -rf $T/aar $T/res $T/generated-sources/r; mkdir -p $T/aar $T/classes $T/generated-sources/r $T/aar-ids/values
S=""; P=""
for f in $T/aars/*.aar; do
  n=$(basename $f .aar); mkdir -p $T/aar/$n
  (cd $T/aar/$n && unzip -q -o ../../aars/$n.aar)
  case $n in refresh-layout-kernel-*) python3 build/jetify.py $T/aar/$n/classes.jar ;; esac
  [ -f $T/aar/$n/classes.jar ] && (cd $T/classes && unzip -q -o ../aar/$n/classes.jar -x 'META-INF/*' 2>/dev/null || true)
  [ -f $T/aar/$n/classes.jar ] && (cd $T/classes && unzip -q -o ../aar/$n/classes.jar 'META-INF/*.kotlin_module' 2>/dev/null || true) # Kotlin finds top-level functions (viewModelScope...) through these
  for j in $T/aar/$n/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -q -o "../aar/$n/libs/$(basename $j)" -x 'META-INF/*' 2>/dev/null || true); done
  if [ -d $T/aar/$n/res ] && [ -n "$(ls -A $T/aar/$n/res)" ]; then
    S="$S -S $T/aar/$n/res"
    for v in $(find $T/aar/$n/res -path "*values*" -name "*.xml"); do
      sed -i -E -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's|<id name="([^"]*)"/>|<item type="id" name="\1"/>|g' "$v"
    done
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/$n/AndroidManifest.xml | head -1)
  [ -s $T/aar/$n/R.txt ] && P="$P:$p"
done
{ echo '<resources>'; cat $T/aar/*/R.txt | awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' | sort -u; echo '</resources>'; } > $T/aar-ids/values/ids.xml
# The app's resources, with the ids that 001 uses as numbers pinned by a generated public.xml.
cp -r src/main/res $T/res
python3 build/public_ids.py $T/res/values/public.xml src/main/res $(echo $S | sed 's/-S //g')
# Packages whose code names R besides the app's own.
P="$P:com.jalritec.module_base:com.jalritec.module_wifi_monitor:com.weltelio.server.ctssilver.approto:com.weltelio.server.ctssilver.library"
P="$P:com.zenralix.uniads:com.zenralix.uniads.gdt:com.zenralix.uniads.jd:com.zenralix.uniads.kuaishou:com.zenralix.uniads.umeng"
P="$P:com.zenralix.protobuf:com.zenralix.globalads.application:com.global.ads.outside:com.simplemobiletools.smsmessenger:com.simplemobiletools.commons"
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -A src/main/assets -S $T/res -S $T/aar-ids $S \
  --extra-packages ${P#:} -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
# aapt v1 writes package 0x7f only: move the ids, the table and the compiled XML to 0x7e (and anim/attr, see repack.py)
find $T/generated-sources/r -name R.java -exec sed -i -E -e 's/0x7f01([0-9a-f]{4})/0x7eXX\1/g' -e 's/0x7f04([0-9a-f]{4})/0x7e01\1/g' -e 's/0x7eXX/0x7e04/g' -e 's/0x7f([0-9a-f]{6})/0x7e\1/g' {} +
mkdir -p $T/test-classes/com/android/tools
python3 build/repack.py $T/resources.ap_ $T/resources7e.ap_
printf 'android_resource_apk=%s\nandroid_custom_package=com.weltelio.server.ctssilver\n' "$PWD/$T/resources7e.ap_" > $T/test-classes/com/android/tools/test_config.properties
