// Runs at generate-sources: puts each AAR's classes.jar on the class path, compiles the app's and
// the libraries' resources with Debian's aapt into R and target/resources.ap_, and writes the
// properties through which Robolectric finds them.
import groovy.ant.AntBuilder
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def base = project.basedir
def ant = new AntBuilder()
def resDirs = [new File(base, 'src/main/res')]
def assets = new File(target, 'assets')
def libs = [:]
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}-${a.artifactId}-${a.version}")
    if (!dir.exists()) {
        ant.unzip(src: a.file, dest: dir)
        // Rewrites that aapt (AAPT1) needs to read the libraries' resources.
        if (new File(dir, 'res').exists()) new File(dir, 'res').eachFileRecurse { f ->
            if (!f.name.endsWith('.xml')) return
            def text = f.getText('UTF-8')
            def fixed = f.parentFile.name.startsWith('values')
                    ? text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                          .replaceAll(/<attr format="[^"]*" (name="android:)/, '<attr $1')
                          .replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
                    : text.replace('"@id/', '"@+id/')
            if (fixed != text) f.write(fixed, 'UTF-8')
        }
    }
    def handler = new DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    a.artifactHandler = handler
    a.file = new File(dir, 'classes.jar')
    if (new File(dir, 'res').exists()) resDirs << new File(dir, 'res')
    if (new File(dir, 'assets').exists()) ant.copy(todir: assets) { fileset(dir: new File(dir, 'assets')) }
    def pkg = new groovy.xml.XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
    def rtxt = new File(dir, 'R.txt')
    if (rtxt.exists()) libs.get(pkg, []) << rtxt
}
assets.mkdirs()

def gen = new File(target, 'generated-sources/r')
def symbols = new File(target, 'r-symbols')
gen.mkdirs()
symbols.mkdirs()
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', project.properties['framework.res'], '-J', gen.path,
           '-F', new File(target, 'resources.ap_').path, '-A', assets.path,
           '--output-text-symbols', symbols.path]
resDirs.each { cmd += ['-S', it.path] }
def proc = cmd.execute()
proc.consumeProcessOutput(System.out, System.err)
if (proc.waitFor() != 0) throw new IllegalStateException('aapt failed')

// Each library's R holds its own names, with the values of the merged app R.
def merged = [:]
new File(symbols, 'R.txt').eachLine { line ->
    def m = line =~ /^(\S+) (\S+) (\S+) (.*)$/
    if (m) merged["${m[0][2]} ${m[0][3]}"] = [m[0][1], m[0][4]]
}
def appPkg = 'com.camera.two.xiangji'
libs.each { pkg, files ->
    if (pkg == appPkg) return
    def byType = new TreeMap()
    files.each { f ->
        f.eachLine { line ->
            def parts = line.split(' ')
            if (parts.length < 3) return
            def key = "${parts[1]} ${parts[2]}"
            def value = merged[key]
            if (value) byType.get(parts[1], new TreeMap())[parts[2]] = value
        }
    }
    def out = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    byType.each { type, entries ->
        out << "  public static final class ${type} {\n"
        entries.each { name, v -> out << "    public static final ${v[0]} ${name} = ${v[1]};\n" }
        out << "  }\n"
    }
    out << "}\n"
    def file = new File(gen, pkg.replace('.', '/') + '/R.java')
    file.parentFile.mkdirs()
    file.write(out.toString(), 'UTF-8')
}
project.addCompileSourceRoot(gen.path)
project.addCompileSourceRoot(new File(base, 'stubs').path)

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_resource_apk=${new File(target, 'resources.ap_').absolutePath}\n" +
        "android_merged_manifest=${manifest.absolutePath}\n" +
        "android_custom_package=${appPkg}\n"
