# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, their
# resources are packed with the app's into target/res.apk for Robolectric, their R classes to target/gen.
set -e
cd target
rm -rf aars gen && mkdir -p classes gen aars
for aar in aar/*.aar; do
  d=aars/$(basename $aar .aar)
  unzip -qo $aar -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] || continue
  res="$res -S $d/res"
  packages="$packages:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
grep -rl '<id name=' aars | xargs sed -i 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g'
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F res.apk -m -J gen --extra-packages ${packages#:}
rm gen/com/brimeno/api/R.java
