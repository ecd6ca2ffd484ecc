/*
 * Checks that the manifest's launcher intent resolves to the home activity, and that home opens
 * with its codes label, ad pager and a side menu of three rows.
 */
package com.tordenix.ipkomenu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.tordenix.ipkomenu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Test
	public void launcherIntentOpensHomeScreenWithSideMenu() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
		// The resolved activity comes from the manifest, so changing the launcher entry there
		// fails this test.
		assertEquals(IpkoHomeActivity.class.getName(), info.activityInfo.name);

		Activity home = Robolectric.buildActivity(IpkoHomeActivity.class, launcher).setup().get();
		// The literal expects the default language's text for the codes entry.
		assertEquals("Kodet", ((TextView) home.findViewById(R.id.codesText)).getText().toString());
		assertNotNull(home.findViewById(R.id.adHorizontalView));
		// The side menu list on home holds three rows.
		assertEquals(3, ((ListView) home.findViewById(R.id.list)).getAdapter().getCount());
	}
}
