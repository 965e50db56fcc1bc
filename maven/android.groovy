// Android build steps for a plain Maven build, run by gmavenplus-plugin in generate-sources.
//  1. Resolve ${android.dependencies} the way Gradle does: every group:artifact once, at the highest
//     version that anything asks for, whether the POMs call it jar or aar (androidx/material POMs
//     often name an AAR as a jar, and pin siblings with exact ranges: plain Maven fails on both).
//     A library's published constraints on its own group are applied (lifecycle-* stay aligned).
//  2. Unpack each AAR into target/android/aars/<group>.<artifact>/ and put classes.jar, libs/*.jar
//     and the plain jars on the compile and test class path (system-scope dependencies, no
//     transitives: the set is already complete). target/android/dependencies.txt lists the result.
//  3. aapt (v1, Debian) compiles src/main/res + every AAR's res against framework-res.apk (API 29)
//     into target/android/resources.ap_ and R.java; every library package and each package in
//     ${android.extraRPackages} gets an R whose nested classes extend the app's (same ids).
//     Writes com/android/tools/test_config.properties for Robolectric's binary resources.
//  0. (first) The filtered copy of src/main/java that the build compiles: the first-commit sources
//     named in excluded-sources.txt (one path a line, then its reason) stay out. stubs/ is a second root.
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.model.Dependency
import org.apache.maven.model.Exclusion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import java.util.zip.ZipFile

def prop = { String k -> session.userProperties[k] ?: project.properties[k] }
def frameworkRes = prop('android.frameworkRes') ?: '/usr/share/android-framework-res/framework-res.apk'
if (!new File(frameworkRes).file || ['sh', '-c', 'command -v aapt'].execute().waitFor() != 0)
  throw new IllegalStateException("needs Debian's aapt and $frameworkRes: apt-get install aapt android-framework-res")
def out = new File(project.build.directory, 'android')

// ---- 0. filtered sources ------------------------------------------------------------------------------
def src = new File(project.basedir, 'src/main/java'), filtered = new File(project.build.directory, 'filtered-src')
Set<String> excluded = new File(project.basedir, 'excluded-sources.txt').readLines().collect { it.split(/\s+/)[0] }.findAll() as Set
filtered.deleteDir()
src.eachFileRecurse { f ->
  def rel = src.toPath().relativize(f.toPath()).toString()
  if (f.file && !excluded.contains(rel)) { def t = new File(filtered, rel); t.parentFile.mkdirs(); t.bytes = f.bytes }
}
project.addCompileSourceRoot(new File(project.basedir, 'stubs').path)
def system = session.container.lookup(RepositorySystem)
def file = { String coords ->
  system.resolveArtifact(session.repositorySession, new ArtifactRequest(new DefaultArtifact(coords), project.remoteProjectRepositories, null)).artifact.file
}
def descriptor = { String coords ->
  system.readArtifactDescriptor(session.repositorySession, new ArtifactDescriptorRequest(new DefaultArtifact(coords), project.remoteProjectRepositories, null))
}
def newer = { String a, String b -> new ComparableVersion(a) > new ComparableVersion(b) }
def plain = { String v -> v ==~ /[\[(].*/ ? v.replaceAll(/[\[\]()\s]/, '').split(',').find { it } : v }  // "[1.2]" -> 1.2

// ---- 1. resolve -------------------------------------------------------------------------------
Map<String, String> selected = [:], floor = [:]
Map<String, Set<String>> children = [:].withDefault { new LinkedHashSet<String>() }
def roots = prop('android.dependencies').trim().split(/\s+/).collect { it.tokenize(':') }
def queue = new ArrayDeque(roots)
while (queue) {
  def (g, a, v) = queue.poll()
  def ga = "$g:$a"
  if (floor[ga] && newer(floor[ga], v)) v = floor[ga]
  if (selected[ga] && !newer(v, selected[ga])) continue
  selected[ga] = v
  def desc = descriptor("$g:$a:pom:$v")
  desc.dependencies.findAll { it.scope in ['compile', 'runtime'] && !it.optional }*.artifact.each {
    children[ga] << "$it.groupId:$it.artifactId"
    queue << [it.groupId, it.artifactId, plain(it.version)]
  }
  desc.managedDependencies*.artifact.findAll { it.groupId == g }.each {
    def mga = "$it.groupId:$it.artifactId", mv = plain(it.version)
    if (!floor[mga] || newer(mv, floor[mga])) floor[mga] = mv
    if (selected[mga] && newer(mv, selected[mga])) queue << [it.groupId, it.artifactId, mv]
  }
}
List<String> order = []   // consumers before their dependencies (resource overlay priority, as in AGP)
Set<String> seen = []
def visit
visit = { String ga -> if (seen.add(ga)) { children[ga].each { visit(it) }; order.add(0, ga) } }
roots.reverse().each { visit("${it[0]}:${it[1]}") }

// ---- aapt v1 (Android 10) can't read some newer syntax of AAR resources: rewrite or drop it --------
def COMPAT = 'compat-1'   // bump when aaptCompat changes: AARs get unpacked again
def ANY = 'reference|string|integer|float|boolean|color|dimension|fraction'
Set<String> fwAttrs = null
def aaptCompat = { File res ->
  if (!res.directory) return
  if (fwAttrs == null) fwAttrs = (['aapt', 'dump', 'resources', frameworkRes].execute().text =~
      /spec resource 0x\w+ android:attr\/(\w+):/).collect { it[1] } as Set
  // res/*-v30 and newer use framework resources that API 29's framework-res.apk lacks
  res.listFiles().findAll { (it.name =~ /-v(\d+)(-|$)/).with { it.find() && (it.group(1) as int) > 29 } }*.deleteDir()
  def xmls = []
  res.eachFileRecurse { if (it.name.endsWith('.xml')) xmls << it }
  Map<String, String> macros = [:]   // <macro name="m">value</macro> (aapt2): inlined where used
  xmls.each { (it.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { all, n, v -> macros[n] = v.trim() } }
  xmls.each { x ->
    def t = x.text, before = t
    t = t.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
    for (int i = 0; i < 5 && t.contains('@macro/'); i++) t = t.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros[n] ?: all }
    // <id name="x"/> (aapt2 shorthand)
    t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    // format="..." on a framework attr inside a declare-styleable
    t = t.replaceAll(/<attr\b[^>]*name="android:[^>]*>/) { tag -> tag.replaceAll(/\s+format="[^"]*"/, '') }
    // framework attrs newer than API 29 (android:lStar, ...): a local stand-in in declare-styleables
    // keeps the R.styleable.X_android_lStar index that library code reads; elsewhere they are dropped
    t = t.replaceAll(/<attr name="android:(\w+)"\s*\/>/) { all, n -> n in fwAttrs ? all : "<attr name=\"android_$n\" format=\"$ANY\"/>" }
    t = t.replaceAll(/\s*<item name="android:(\w+)">[^<]*<\/item>/) { all, n -> n in fwAttrs ? all : '' }
    t = t.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> n in fwAttrs ? all : '' }
    // <dimen>30%</dimen> (aapt2 accepts fractions there)
    t = t.replaceAll(/<dimen name="([^"]+)">([-0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
    // forward references to ids declared later in the same layout
    if (!x.parentFile.name.startsWith('values')) t = t.replace('="@id/', '="@+id/')
    if (t != before) x.text = t
  }
}

// ---- 2. fetch, unpack the AARs, put every jar on the class path ------------------------------------
List<File> aars = []
def addJar = { String g, String a, String v, File jar ->
  def d = new Dependency(groupId: g, artifactId: a, version: v, scope: 'system', systemPath: jar.absolutePath)
  d.addExclusion(new Exclusion(groupId: '*', artifactId: '*'))
  project.dependencies << d
}
order.each { ga ->
  def (g, a) = ga.tokenize(':')
  def v = selected[ga]
  def packaging = (file("$g:$a:pom:$v").text =~ /<packaging>\s*(\w+)\s*</).with { it.find() ? it.group(1) : 'jar' }
  if (packaging == 'pom') return
  def exts = packaging == 'aar' ? ['aar', 'jar'] : ['jar', 'aar']   // Kotlin-multiplatform roots: "aar" but a .jar
  File f = null
  for (ext in exts) { try { f = file("$g:$a:$ext:$v"); break } catch (e) { if (ext == exts[-1]) throw e } }
  if (f.name.endsWith('.jar')) { addJar(g, a, v, f); return }
  def dir = new File(out, "aars/$g.$a"), stamp = new File(dir, '.unpacked')
  if (!stamp.file || stamp.text != "$f $COMPAT") {
    dir.deleteDir()
    new ZipFile(f).withCloseable { zip ->
      zip.entries().findAll { !it.directory && (it.name in ['classes.jar', 'AndroidManifest.xml'] || it.name ==~ /(libs|res)\/.+/) }.each { e ->
        def t = new File(dir, e.name)
        t.parentFile.mkdirs()
        t.bytes = zip.getInputStream(e).bytes
      }
    }
    aaptCompat(new File(dir, 'res'))
    stamp.text = "$f $COMPAT"
  }
  aars << dir
  if (new File(dir, 'classes.jar').file) addJar(g, a, v, new File(dir, 'classes.jar'))
  new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { addJar(g, "$a-libs-${it.name - '.jar'}", v, it) }
}
project.dependencyArtifacts = null   // Maven re-reads project.dependencies at the next resolution
out.mkdirs()
new File(out, 'dependencies.txt').text = order.collect { "$it:${selected[it]}" }.join('\n') + '\n'

// ---- 3. resources -----------------------------------------------------------------------------------
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def packageOf = { File m -> m.file ? (m.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null } : null }
def appPackage = packageOf(manifest)
def extraPackages = (aars.collect { packageOf(new File(it, 'AndroidManifest.xml')) } +
    (prop('android.extraRPackages') ?: '').tokenize(' ,:\n\t')).findAll().unique() - appPackage
def rDir = new File(project.build.directory, 'generated-sources/r'), apk = new File(out, 'resources.ap_')
def assets = new File(project.basedir, 'src/main/assets')
rDir.deleteDir()
rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path, '-I', frameworkRes,
           '-J', rDir.path, '-F', apk.path]
// aapt v1 knows no res/navigation: aapt reads a copy of src/main/res with the graphs in xml/, and
// R.navigation names their ids
def appRes = new File(out, 'app-res')
appRes.deleteDir()
new File(project.basedir, 'src/main/res').eachFileRecurse { f ->
  if (f.file) { def rel = new File(project.basedir, 'src/main/res').toPath().relativize(f.toPath()).toString().replaceFirst(/^navigation\//, 'xml/'); def t = new File(appRes, rel); t.parentFile.mkdirs(); t.bytes = f.bytes }
}
([appRes] + aars.collect { new File(it, 'res') }).findAll { it.directory }.each { cmd += ['-S', it.path] }
if (assets.directory) cmd += ['-A', assets.path]
def aapt = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def aaptOut = aapt.inputStream.text
if (aapt.waitFor() != 0) { log.error(aaptOut); throw new IllegalStateException("aapt failed: ${cmd.join(' ')}") }
// one R per package, all with the app's ids: nested classes extend the app's, whose static fields
// they inherit (library bytecode's getstatic androidx/appcompat/R$attr.x resolves to them as well)
def appR = new File(rDir, appPackage.replace('.', '/') + '/R.java')
appR.text = appR.text.replace('public static final class ', 'public static class ')
def graphs = new File(project.basedir, 'src/main/res/navigation').listFiles()
if (graphs) appR.text = appR.text.replaceFirst(/\}\s*$/, '    public static class navigation {\n' +
    graphs.collect { "        public static final int ${it.name - '.xml'} = xml.${it.name - '.xml'};\n" }.join('') + '    }\n}\n')
def types = (appR.text =~ /public static class (\w+) \{/).collect { it[1] }
extraPackages.each { p ->
  def r = new File(rDir, p.replace('.', '/') + '/R.java')
  r.parentFile.mkdirs()
  r.text = "package $p;\n\npublic final class R {\n" + types.collect { "    public static class $it extends ${appPackage}.R.$it {}\n" }.join('') + '}\n'
}
project.addCompileSourceRoot(rDir.path)

def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\n" +
    "android_custom_package=$appPackage\n" + (assets.directory ? "android_merged_assets=${assets.absolutePath}\n" : '')
log.info("android: ${selected.size()} dependencies (${aars.size()} AARs), R for $appPackage + ${extraPackages.size()} packages")
