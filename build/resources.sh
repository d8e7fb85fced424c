# Unpacks the AAR dependencies onto the class path and makes R and the resource APK with Debian's aapt.
# Usage: bash build/resources.sh [build directory, default target]
set -euo pipefail
cd "$(dirname "$0")/.."
t=$(realpath -m "${1:-target}")
rm -rf $t/aars $t/generated-sources/r && mkdir -p $t/aars $t/classes $t/generated-sources/r $t/generated-test-config/com/android/tools
res=() pkgs=()
for f in $t/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p $t/aars/$n
  (cd $t/aars/$n && jar xf "$f")
  for j in $t/aars/$n/classes.jar $t/aars/$n/libs/*.jar; do [ -f "$j" ] && (cd $t/classes && jar xf "$j"); done
  [ -d $t/aars/$n/res ] && res+=(-S $t/aars/$n/res)
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aars/$n/AndroidManifest.xml | head -1)")
done
# aapt refuses a format on an android: attribute inside declare-styleable (aapt2 ignores it).
sed -i -E 's|<attr format="[^"]*" name="(android:[^"]+)"/>|<attr name="\1"/>|g' $t/aars/*/res/values/values.xml
# The project's own R packages besides the manifest's: the imports of the first commit name them.
pkgs+=(com.android.kingclean com.android.kingclean.uicomponents com.library com.mitarel.weallibrary com.elrotia.component.ex
  com.mibelix.game.center com.yeahmobi.permission com.qq.e com.allen.library)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$extra" -F $t/resources.ap_
cat > $t/generated-test-config/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.zalderex.superloveclean
EOP
