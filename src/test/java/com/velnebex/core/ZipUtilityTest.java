/*
 * Tests ZipUtility's zip, list and extract round trips, its gzip helper and its slash and path
 * string helpers. Each test builds its fixtures under a JUnit TemporaryFolder. Some archives come
 * from zipDirectory run on real folders, whose entry names keep the source path without its
 * leading slash. Others are hand-built by zipOf with chosen entry names, so extraction can be
 * checked on names that zipDirectory would not produce. The tree helper's three-level folder is
 * shared by the recursion test and the absolute-path test.
 */
package com.velnebex.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilityTest {

	/**
	 * The rule gives every test a fresh root folder and deletes it afterwards, so fixed names like
	 * "src" or "target" never clash between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void zipListAndUnzipGiveBackTheSameFiles() throws Exception {
		final File src = tmp.newFolder("src");
		// Seed 7 makes the bytes the same on every run, and random data barely compresses, so the
		// round trip is checked on content that is not a repeating pattern.
		final byte[] big = new byte[10000];
		new Random(7).nextBytes(big);
		Files.write(new File(src, "a.bin").toPath(), big);
		new File(src, "sub").mkdir();
		Files.write(new File(src, "sub/b.txt").toPath(), "hello".getBytes());
		final String zip = new File(tmp.getRoot(), "src.zip").getPath();

		ZipUtility.zipDirectory(src.getPath(), zip);

		// Entry names are the files' paths as given, so they carry the source directory.
		final String base = ZipUtility.trimLeadingSlash(src.getPath()) + "/";
		// The listing order is fixed here because assertArrayEquals compares position by position.
		assertArrayEquals(new String[] { base + "a.bin", base + "sub/b.txt" }, ZipUtility.listZipEntries(zip));
		final File out = tmp.newFolder("out");
		// unZip recreates each full entry name under out, so the files land at out/<source path
		// without leading slash>/a.bin.
		ZipUtility.unZip(zip, out.getPath());
		assertArrayEquals(big, Files.readAllBytes(new File(out, base + "a.bin").toPath()));
		assertArrayEquals("hello".getBytes(), Files.readAllBytes(new File(out, base + "sub/b.txt").toPath()));
	}

	/**
	 * Builds tree/a.txt, tree/sub/b.txt and tree/sub/deep/c.bin, each holding its own one-letter
	 * name, so a read-back shows which file was extracted.
	 */
	private File tree() throws Exception {
		final File src = tmp.newFolder("tree");
		new File(src, "sub/deep").mkdirs();
		Files.write(new File(src, "a.txt").toPath(), "a".getBytes());
		Files.write(new File(src, "sub/b.txt").toPath(), "b".getBytes());
		Files.write(new File(src, "sub/deep/c.bin").toPath(), "c".getBytes());
		return src;
	}

	@Test
	public void zipDirectoryWithoutRecursionSkipsSubfolders() throws Exception {
		final File src = tree();
		final String zip = new File(tmp.getRoot(), "flat.zip").getPath();
		// With recursion off, only the top-level a.txt is archived, and sub and sub/deep are
		// skipped entirely.
		ZipUtility.zipDirectory(src.getPath(), zip, false);
		assertArrayEquals(new String[] { ZipUtility.trimLeadingSlash(src.getPath()) + "/a.txt" }, ZipUtility.listZipEntries(zip));
	}

	@Test
	public void archiveOfAnAbsoluteFolderIsFoundByItsNames() throws Exception {
		final String src = tree().getPath();
		final String zip = new File(tmp.getRoot(), "tree.zip").getPath();
		ZipUtility.zipDirectory(src, zip);
		// A directory prefix makes the listing relative to it: the entry "<src>/sub/b.txt" comes
		// back as "b.txt". The absolute prefix still matches even though it starts with a slash
		// and the stored names do not.
		assertArrayEquals(new String[] { "b.txt", "deep/c.bin" }, ZipUtility.listZipEntries(zip, src + "/sub"));

		final File out = tmp.newFolder("absolute");
		// extractFile writes only the entry's base name, so the result is out/b.txt and not the
		// full stored path.
		ZipUtility.extractFile(zip, src + "/sub/b.txt", out.getPath());
		assertEquals("b", new String(Files.readAllBytes(new File(out, "b.txt").toPath())));
		// extractTree keeps the last folder of the prefix, so "<src>/sub" extracts to
		// out/sub/deep/c.bin.
		ZipUtility.extractTree(zip, src + "/sub", out.getPath());
		assertEquals("c", new String(Files.readAllBytes(new File(out, "sub/deep/c.bin").toPath())));
	}

	/**
	 * Each entry's content is its own name, so reading an extracted file shows which entry it came
	 * from. tmp.newFile() supplies a fresh empty file with a generated name.
	 */
	private File zipOf(final String... names) throws Exception {
		final File zip = tmp.newFile();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			for (final String name : names) {
				out.putNextEntry(new ZipEntry(name));
				out.write(name.getBytes());
			}
		}
		return zip;
	}

	@Test
	public void extractsTreesAndFilesAndListsADirectory() throws Exception {
		final File zip = zipOf("first/second/third/x.txt", "first/second/third/y/z.txt", "first/other.txt");
		assertTrue(ZipUtility.isZipFile(zip));
		// An empty plain file is not taken for an archive.
		assertFalse(ZipUtility.isZipFile(tmp.newFile("plain.txt")));
		// The leading slash on "/first/second" is ignored, and first/other.txt is left out because
		// it is not under that prefix.
		assertArrayEquals(new String[] { "third/x.txt", "third/y/z.txt" }, ZipUtility.listZipEntries(zip.getPath(), "/first/second"));

		final File target = tmp.newFolder("target");
		// Only the third subtree is written, rooted at target/third, so first/other.txt stays out
		// of target.
		ZipUtility.extractTree(zip.getPath(), "first/second/third", target.getPath());
		assertEquals("first/second/third/y/z.txt", new String(Files.readAllBytes(new File(target, "third/y/z.txt").toPath())));
		assertTrue(new File(target, "third/x.txt").isFile());
		assertFalse(new File(target, "other.txt").exists());
		// With prefix "first", other.txt goes to target/first/other.txt, so target/other.txt still
		// must not exist.
		ZipUtility.extractTree(zip.getPath(), "first", target.getPath());
		assertTrue(new File(target, "first/second/third/x.txt").isFile());
		assertFalse(new File(target, "other.txt").exists());

		// The leading slash is tolerated here too, and the file lands at target/other.txt by its
		// base name.
		ZipUtility.extractFile(zip.getPath(), "/first/other.txt", target.getPath());
		assertEquals("first/other.txt", new String(Files.readAllBytes(new File(target, "other.txt").toPath())));
	}

	@Test
	public void unZipRefusesEntriesOutsideTheTarget() throws Exception {
		// "../x" would resolve to target's parent, which is why target is nested as a/out: the
		// parent stays inside the temporary folder where its absence can be checked. unZip skips
		// that entry and still extracts ok.txt without throwing.
		final File zip = zipOf("../x", "ok.txt");
		final File target = tmp.newFolder("a", "out");
		ZipUtility.unZip(zip.getPath(), target.getPath());
		assertTrue(new File(target, "ok.txt").isFile());
		assertFalse(new File(target.getParentFile(), "x").exists());
		try {
			// A missing archive must surface as an IOException rather than being silently ignored.
			ZipUtility.unZip(new File(tmp.getRoot(), "missing.zip").getPath(), target.getPath());
			fail();
		} catch (final IOException expected) {
		}
	}

	@Test
	public void gzipFileCompressesOneFile() throws Exception {
		final File source = tmp.newFile("a.txt");
		Files.write(source.toPath(), "some text".getBytes());
		final File gzip = new File(tmp.getRoot(), "a.txt.gz");
		ZipUtility.gzipFile(source.getPath(), gzip.getPath());
		// The JDK's GZIPInputStream reads the result back, so gzipFile must write a standard gzip
		// stream.
		try (GZIPInputStream in = new GZIPInputStream(new FileInputStream(gzip))) {
			assertEquals("some text", new String(in.readAllBytes()));
		}
	}

	@Test
	public void pathHelpers() {
		// unixDirName keeps the trailing slash, but a name with no slash comes back unchanged
		// rather than empty.
		assertEquals("a/b/", ZipUtility.unixDirName("a/b/c"));
		assertEquals("c", ZipUtility.unixDirName("c"));
		assertEquals("b", ZipUtility.unixBaseName("a/b"));
		// A lone "/" has no base name, so it is returned as is.
		assertEquals("/", ZipUtility.unixBaseName("/"));
		assertEquals("a/", ZipUtility.trimLeadingSlash("/a/"));
		assertEquals("/a", ZipUtility.trimTrailingSlash("/a/"));
		assertEquals("a/", ZipUtility.addTrailingSlash("a"));
		// addTrailingSlash does not double a slash that is already there.
		assertEquals("a/", ZipUtility.addTrailingSlash("a/"));
	}
}
