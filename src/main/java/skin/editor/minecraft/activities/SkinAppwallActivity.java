/*
 * Shows an appwall list for the "or_game" placement together with the player's coin count. An
 * optional isIncent extra selects incentivised mode and is passed to both the placement lookup and
 * the adapter. On Android O and later, a package-install receiver lives from onCreate to
 * onDestroy. The coin label is refreshed in onCreate and onResume.
 */
package skin.editor.minecraft.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.ads.activities.RecyclerAppwallActivity;
import com.telveza.ads.appwall.utils.AppInstallReceiver;
import com.telveza.ads.appwall.utils.AppwallApplication;
import com.telveza.ads.appwall.utils.AppwallUtils;

import java.util.List;

import skin.editor.minecraft.R;
import skin.editor.minecraft.adapters.SkinAppwallAdapter;
import skin.editor.minecraft.enums.sharedpreferences.EnumInteger;
import skin.editor.minecraft.utils.AdUtils;
import skin.editor.minecraft.utils.SharedUtils;

public class SkinAppwallActivity extends RecyclerAppwallActivity {

	private boolean isIncent = false;
	private AppInstallReceiver receiver;

	@Override
	protected SkinAppwallAdapter fetchAdapter(RecyclerView recycler, List<AppwallApplication> applicationsList,
											  boolean isItemRandomized, boolean isSmallTiles, java.lang.String logTag,
											  boolean hintOnFirstItem) {
		return new SkinAppwallAdapter(this, recycler, applicationsList,this,
				AppwallUtils.forPlacement(this
                        .getApplicationContext(), "or_game", isIncent), isItemRandomized, isSmallTiles, logTag,
				isIncent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// isIncent is set before super.onCreate, so any fetchAdapter call made during the base
		// setup already sees the flag.
		if (getIntent() != null && getIntent().getExtras() != null) {
			isIncent = getIntent().getExtras().getBoolean("isIncent", false);
		}

		super.onCreate(savedInstanceState);
		AdUtils.initVideo(this);
		// Registered only on API 26 and later; below that receiver stays null, so onDestroy skips
		// unregistering.
		registerReceiver();
		findViewById(R.id.appwall_coin_layout).setVisibility(View.VISIBLE);
		// The stored coin count is shown as a plain number; onResume repeats this so changes made
		// elsewhere show on return.
		int coinsCount = SharedUtils.get(EnumInteger.COINS_COUNT);
		java.lang.String.format(getString(R.string.current_coins_count), coinsCount);
		((TextView) findViewById(R.id.appwall_coin_count_text)).setText(java.lang.String.valueOf(coinsCount));
	}

	@Override
	protected void onDestroy() {
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back closes the screen directly instead of using the default back handling.
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		int coinsCount = SharedUtils.get(EnumInteger.COINS_COUNT);
		java.lang.String.format(getString(R.string.current_coins_count), coinsCount);
		((TextView) findViewById(R.id.appwall_coin_count_text)).setText(java.lang.String.valueOf(coinsCount));
	}

	private void registerReceiver() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			receiver = new AppInstallReceiver();
			final IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_INSTALL_PACKAGE);
			filter.addAction(Intent.ACTION_PACKAGE_ADDED);
			// Package broadcasts carry a package: data URI, so the filter needs this scheme to
			// match them.
			filter.addDataScheme("package");
			registerReceiver(receiver, filter);
		}
	}
}
