# Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes go into
# target/classes, their res into aapt, which makes R (for the app and each library) and
# target/resources.ap_ (with the assets) for Robolectric.
set -e
T=$PWD/target
rm -rf "$T/aar-x" "$T/gen"
mkdir -p "$T/aar-x" "$T/gen" "$T/classes" "$T/test-classes/com/android/tools"
RES=() PKGS=()
for f in "$T"/aar/*.aar; do
    d=$T/aar-x/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
    if [ -d "$d/res" ]; then
        # aapt v1 rejects the <id name="..."/> shorthand
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
        RES+=(-S "$d/res")
        PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res -S stubs/res "${RES[@]}" -A src/main/assets \
    -J "$T/gen" -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.jalrelor.crafting.buiding2021
EOF
