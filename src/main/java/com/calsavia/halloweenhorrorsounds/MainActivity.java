/*
 * Plays one bundled horror sound clip at a time when buttons are tapped, and can open an app store
 * page in a browser. Each playSoundN handler passes a raw resource ID to playResource, which
 * releases any current player before creating and starting a new one. The single mediaPlayer field
 * is shared state: releasePlayer clears it when a clip finishes, before the next clip starts, and
 * when the activity is destroyed.
 */
package com.calsavia.halloweenhorrorsounds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class MainActivity extends Activity {

    /**
     * Holds the only active player, or null when nothing is playing or after release.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Calling this again after a release does nothing, because the field is set to null once the
     * player is released.
     */
    public void releasePlayer(){
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void playResource(Context context,int rawID){
        // Releasing first means tapping a second button while a clip plays stops the first clip,
        // so at most one player exists at a time.
        releasePlayer();
        mediaPlayer = MediaPlayer.create(context,rawID);
        // free the player as soon as the clip has finished
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                releasePlayer();
            }
        });
        mediaPlayer.start();
    }

    public void linkToAd(View view){
        // Builds an ACTION_VIEW intent in the browsable category, so the store URL is handed to
        // whichever app can open web links.
        Intent webIntent = new Intent();
        webIntent.setAction(Intent.ACTION_VIEW);
        webIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        webIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.adapp"));
        startActivity(webIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this call stays ahead of the
        // layout being set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onDestroy() {
        // Frees the player's media resources when the activity goes away, even if a clip is still
        // playing.
        releasePlayer();
        super.onDestroy();
    }

    /**
     * The single View parameter matches the signature Android requires for click handlers named in
     * a layout; every playSoundN method differs only in the raw resource it plays.
     */
    public void playSound1(View view){
        playResource(this,R.raw.am_i_dead);
    }

    public void playSound2(View view){
        playResource(this,R.raw.boy);
    }

    public void playSound3(View view){
        playResource(this,R.raw.breath);
    }

    public void playSound4(View view){
        playResource(this,R.raw.caged_voice);
    }

    public void playSound5(View view){
        playResource(this,R.raw.clown);
    }

    public void playSound6(View view){
        playResource(this,R.raw.creak);
    }

    public void playSound7(View view){
        playResource(this,R.raw.creepy_kids);
    }

    public void playSound8(View view){
        playResource(this,R.raw.crows);
    }

    public void playSound9(View view){
        playResource(this,R.raw.demon_scream);
    }

    public void playSound10(View view){
        playResource(this,R.raw.devil_words);
    }

    public void playSound11(View view){
        playResource(this,R.raw.end_it);
    }

    public void playSound12(View view){
        playResource(this,R.raw.evil_laugh);
    }

    public void playSound13(View view){
        playResource(this,R.raw.ghost);
    }

    public void playSound14(View view){
        playResource(this,R.raw.happy_halloween);
    }

    public void playSound15(View view){
        playResource(this,R.raw.hell_cats);
    }

    public void playSound16(View view){
        playResource(this,R.raw.laugh);
    }

    public void playSound17(View view){
        playResource(this,R.raw.monster);
    }

    public void playSound18(View view){
        playResource(this,R.raw.play);
    }

    public void playSound19(View view){
        playResource(this,R.raw.spectral_voice);
    }

    public void playSound20(View view){
        playResource(this,R.raw.thunder);
    }

    public void playSound21(View view){
        playResource(this,R.raw.welcome);
    }

    public void playSound22(View view){
        playResource(this,R.raw.witch);
    }

    public void playSound23(View view){
        playResource(this,R.raw.witchlaugh);
    }

    public void playSound24(View view){
        playResource(this,R.raw.zombiemoan);
    }
}
