package com.velnebex.core;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilityTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void zipListAndUnzipGiveBackTheSameFiles() throws Exception {
		final File src = tmp.newFolder("src");
		final byte[] big = new byte[10000];
		new Random(7).nextBytes(big);
		Files.write(new File(src, "a.bin").toPath(), big);
		new File(src, "sub").mkdir();
		Files.write(new File(src, "sub/b.txt").toPath(), "hello".getBytes());
		final String zip = new File(tmp.getRoot(), "src.zip").getPath();

		ZipUtility.zipDirectory(src.getPath(), zip);

		// Entry names are the files' paths as given, so they carry the source directory.
		final String base = ZipUtility.trimLeadingSlash(src.getPath()) + "/";
		assertArrayEquals(new String[] { base + "a.bin", base + "sub/b.txt" }, ZipUtility.listZipEntries(zip));
		final File out = tmp.newFolder("out");
		ZipUtility.unZip(zip, out.getPath());
		assertArrayEquals(big, Files.readAllBytes(new File(out, base + "a.bin").toPath()));
		assertArrayEquals("hello".getBytes(), Files.readAllBytes(new File(out, base + "sub/b.txt").toPath()));
	}
}
