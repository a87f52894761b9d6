#!/bin/sh
# Run by mvn (generate-sources) after maven-dependency-plugin copied every AAR to target/aar/.
# 1. unzips each AAR and its classes.jar (and libs/*.jar) into target/classes: javac, kotlinc and surefire see it;
# 2. rewrites the aapt2-only syntax in AAR resources that Debian's aapt (v1, API 29) cannot read;
# 3. links src/main/res with every AAR's res/: the app's R.java to target/generated-sources/r,
#    the resource apk to target/resources.ap_; then an R for every AAR package and for EXTRA.
set -eu
EXTRA="com.ralnodor.common com.ralnodor.app_real"   # packages of the app's own code, other than the manifest package, that use R
T=${1:-target} R=${1:-target}/generated-sources/r
res="-S src/main/res" pkgs="$EXTRA"
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n1)"
  [ -d $d/res ] || continue
  res="$res -S $d/res"
  rm -rf $d/res/*-v[3-9][0-9]   # API 30+ folders use framework attrs and colors unknown to API 29's framework-res
  find $d/res -name '*.xml' | xargs perl -0777 -e '
    my (%macro, %text);
    for my $f (@ARGV) { open my $h, "<", $f or die; $text{$f} = <$h>;
      $macro{$1} = $2 while $text{$f} =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g }
    for my $f (@ARGV) { my $s = $text{$f};
      $s =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;                  # <macro>: inline its value
      1 while $s =~ s/\@macro\/(\w+)/$macro{$1}/g;
      $s =~ s/<id name=/<item type="id" name=/g;                        # <id name="x"/> shorthand
      $s =~ s/"\@id\//"\@+id\//g if $f !~ m{/values};                   # @id/x declared in another file
      $s =~ s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
      $s =~ s/<attr format="[^"]*" name="android:/<attr name="android:/g; # no format on android: attrs
      $s =~ s/(<attr name="android:[^"]*") format="[^"]*"/$1/g;
      $s =~ s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g; # API 31 attr
      if ($s ne $text{$f}) { open my $h, ">", $f or die; print $h $s } }'
done
mkdir -p $R
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $R -F $T/resources.ap_
# The other packages' R: inner classes that extend the app's, so the same ids without a 2.5 MB
# copy of R.java per package (aapt --extra-packages "$pkgs" does that; it costs ~20 s more).
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n1)
appR=$R/$(echo $app | tr . /)/R.java
sed -i 's/public static final class/public static class/' $appR
for p in $pkgs; do
  [ "$p" = "$app" ] && continue
  mkdir -p $R/$(echo $p | tr . /)
  { echo "package $p;"; echo "public final class R {"
    sed -n "s/^ *public static class \([a-z]*\) .*/  public static final class \1 extends $app.R.\1 {}/p" $appR
    echo "}"; } > $R/$(echo $p | tr . /)/R.java
done
