/*
 * Plain holder for the settings that metadata reads from string resources and from a Firebase
 * node, then copies into SharedPreferences under other keys. Firebase fills it from a snapshot, or
 * writes it back, through its public fields or getter and setter pairs and the implicit no-arg
 * constructor.
 */
package com.GaltaRel.animals.beautiful.background.wallpapers;

public class RemoteConfig {
    /**
     * Stored as "manoth" and passed to InterstitialAds.setProvider.
     */
    public String crypto;
    /**
     * Stored as "waveform"; when empty, no ad is loaded.
     */
    public String lovers;
    /**
     * Stored as "harold"; a random roll of 1 to 100 above this value zeroes "sunny".
     */
    public long tactic;
    /**
     * Stored as "sunny", the most ads updateScore shows per launch.
     */
    public long donated;
    /**
     * Stored as "rants", the number of getView calls between updateScore checks.
     */
    public long parikshit;
    public long mahavir;
    public long armstrong;
    public String poly;
    public String sqrt;
    /**
     * Stored as "chaaruhaas"; its first comma-separated entry is the delay passed to
     * InterstitialAds.showAd.
     */
    public String stored;
    public String slam;

    public String getCrypto() {
        return crypto;
    }

    public void setCrypto(String crypto) {
        this.crypto = crypto;
    }

    public String getLovers() {
        return lovers;
    }

    public void setLovers(String lovers) {
        this.lovers = lovers;
    }

    public long getTactic() {
        return tactic;
    }

    public void setTactic(long tactic) {
        this.tactic = tactic;
    }

    public long getDonated() {
        return donated;
    }

    public void setDonated(long donated) {
        this.donated = donated;
    }

    public long getParikshit() {
        return parikshit;
    }

    public void setParikshit(long parikshit) {
        this.parikshit = parikshit;
    }

    public long getMahavir() {
        return mahavir;
    }

    public void setMahavir(long mahavir) {
        this.mahavir = mahavir;
    }

    public long getArmstrong() {
        return armstrong;
    }

    public void setArmstrong(long armstrong) {
        this.armstrong = armstrong;
    }

    public String getPoly() {
        return poly;
    }

    public void setPoly(String poly) {
        this.poly = poly;
    }

    public String getSqrt() {
        return sqrt;
    }

    public void setSqrt(String sqrt) {
        this.sqrt = sqrt;
    }

    public String getStored() {
        return stored;
    }

    public void setStored(String stored) {
        this.stored = stored;
    }

    public String getSlam() {
        return slam;
    }

    public void setSlam(String slam) {
        this.slam = slam;
    }
}
