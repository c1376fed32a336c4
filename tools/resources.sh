#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aar, runs Debian's aapt over
# the app's and the AARs' resources to make the R classes and the resource APK, writes Robolectric's
# test_config.properties, and makes the stand-in https server's certificate and trust store.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aarx && mkdir -p $T/aarx $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=() pkgs=()
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$T/aarx/$n
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do   # exit 11: the jar holds nothing but META-INF
    [ -f "$j" ] && { unzip -qqo "$j" -d $T/classes -x 'META-INF/*' || [ $? = 11 ]; }
  done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
done
mkdir -p src/main/assets src/main/res
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/r -F $T/resources.ap_
root=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$T/resources.ap_
android_custom_package=com.sylevio
P
if [ ! -f $T/stubs.jks ]; then
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -storepass changeit -keypass changeit \
    -dname CN=stub -ext "SAN=dns:m.youdao.com,dns:m.ivsky.com,dns:localhost,ip:127.0.0.1" -keystore $T/stubs.jks >/dev/null 2>&1
  keytool -exportcert -alias stub -storepass changeit -keystore $T/stubs.jks -file $T/stub.cer >/dev/null 2>&1
  keytool -importcert -noprompt -alias stub -storepass changeit -keystore $T/truststore.jks -file $T/stub.cer >/dev/null 2>&1
fi
