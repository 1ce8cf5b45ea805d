#!/bin/sh -e
# Builds the app and runs its test under Robolectric.
npm ci
C=node_modules/@capacitor/android/capacitor/src/main
mkdir -p target/x
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -cachepath target/cp -warn
L=$(cat target/cp)
R= P=
for f in $(tr : '\n' <target/cp | grep aar$); do
  d=target/x/$(basename $f .aar); unzip -qo $f -d $d; unzip -qo $d/classes.jar -d target/c
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip"
done
aapt2 compile --dir $C/res -o target/cap.zip
aapt2 compile --dir src/main/res -o target/app.zip
aapt2 link -I $(tr : '\n' <target/cp | grep android-all) --manifest src/main/AndroidManifest.xml --auto-add-overlay $R -R target/cap.zip \
  -R target/app.zip -A $C/assets -A src/main/assets -o target/app.ap_ --java target/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d target/c -cp target/c:$L $(find src/*/java target/gen $C/java -name '*.java')
java -cp target/c:src/test/resources:$L org.junit.runner.JUnitCore org.jalsavex.eslipta.MainActivityTest
