/*
 * Draws and runs this game's options and badge-list overlays and loads its assets in steps.
 * p_Loader is called repeatedly and loads one image, font or sound per call while m_J_Loader
 * counts from 1 to 18. p_OptionBox and p_BadgesBox are drawn once per frame: they read the touch
 * arrays, the mouse fields and p_PlayKeyAll, and keep their scroll, selection and lockout state in
 * fields between frames. p_Touch draws a row's background and also reports whether any of the ten
 * touch points lies inside it.
 */
package com.RenveRex.PiAT_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    /**
     * Set to 1 the first time loader step 4 runs, so the jingle plays only once even if loading is
     * started again.
     */
    int m_FirstLoad_Jingle = 0;
    int m_GameMode = 0;

    // Retina Detection / Size Decision
    int m_J_Retina = 0;
    float m_J_RetinaD = 0.0F;

    // Image / Audio Loading Stuff
    int m_J_Loader = 0;

    int m_Paused = 0;

    int m_n = 0;

    /**
     * One unlock flag per badge ID; p_BadgesBox reads it to dim the name and to decide whether a
     * zoom button is shown.
     */
    boolean[] m_Badge = new boolean[256];
    int[] m_but = new int[20];

    /**
     * Saved settings: index 5 holds the sound mode and index 14 the overscan amount.
     */
    int[] m_Set = new int[25];
    int m_b = 0;

    // Display Orientation
    int m_Orientation = 0;

    // Touch Controls
    int m_a = 0;
    int m_mx = 0;
    int m_my = 0;
    int m_mwy = 0;
    int m_md = 0;
    int m_mdAll = 0;
    /**
     * Ten touch slots: td flags a touch as down, and tx/ty give its position.
     */
    int[] m_td = new int[10];
    int[] m_tx = new int[10];
    int[] m_ty = new int[10];
    int m_mdis = 0;  // Button Lockout
    int m_kdis = 0;  // Button Lockout


    // Options
    int m_CreditsOn = 0;
    int m_OptionsOn = 0;

    int m_o = 0;

    // SFX
    c_Sound[] m_sfx = new c_Sound[100];

    // Badges List - Box Size and Scroll
    float m_BadgesScr = 0.0F;
    float m_BadgesAimScr = 0.0F;

    // Options Defaults for Displayer
    int m_s = 0;
    float m_CogSpin = 0.0F;
    int m_y = 0;
    int m_x = 0;
    int m_d = 0;
    int m_OptionsSelect = 0;
    int m_q = 0;
    /**
     * Slide-in progress of the options panel. At 30 the panel is fully in and its rows accept
     * input.
     */
    int m_OptionsIn = 0;
    /**
     * The options screen's own key and pointer lockouts. Each is set when a press is acted on and
     * cleared only once all input is released, so one press acts only once.
     */
    int m_Okdis = 0;
    int m_Omdis = 0;

    // Badge Name Search <-> <BadgeID - Name|BadgeID - Detail by ID

    public final String p_BadgeName(int t_fn) {
        // Takes the text before the first "|" in the badge's ID string.
        return bb_std_lang.split(p_BadgeID(t_fn), "|")[0];
    }


    // Badge Detail Search <-> <BadgeID - Name|BadgeID - Detail by ID

    public final String p_BadgeDetail(int t_fn) {
        // Needs p_BadgeID to contain a "|"; returns the text between the first and second "|".
        return bb_std_lang.split(p_BadgeID(t_fn), "|")[1];
    }

    // Badges List - Box Size, View Scroll

    public final int p_BadgesBox() {
        p_ResetDraw();
        p_SetCol(255.0F, 125.0F, 0.0F, 0.8F);
        // Outer panel spans 10%–90% of the width; the inner panel drawn next spans 12%–88%,
        // leaving a 2% border on each side.
        p_Rect(bb_.g_jscrw * 0.1F, -1.0F, bb_.g_jscrw * 0.8F, bb_.g_jscrh + 2.0F);
        p_SetCol(100.0F, 0.0F, 0.0F, 0.8F);
        p_Rect(bb_.g_jscrw * 0.12F, -1.0F, bb_.g_jscrw * 0.76F, bb_.g_jscrh + 2.0F);
        p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);

        // Badges Scrolling - View Aim
        m_y = (int) m_BadgesScr;

        // Clear Zoomed BadgeID (does not unlock it)
        m_q = -1;

        // iCade
        if (p_PlayKeyAll(8, 1) != 0) {
            m_BadgesAimScr -= 16.0F;
        }
        if (p_PlayKeyAll(0, 1) != 0) {
            m_BadgesAimScr += 16.0F;
        }

        // Scroll - Limiting
        if (m_BadgesAimScr > 0.0F) {
            m_BadgesAimScr = 0.0F;
        }

        // Drag
        if (m_md > 0 && m_mx > bb_.g_jscrw * 0.12F) {
            // Drag distance is m_mwy minus m_my, scaled by 1.5. Touches left of the inner panel's
            // edge are ignored.
            m_d = m_mwy - m_my;
            m_BadgesAimScr -= m_d * 1.5F;
        }

        // Badges Scrolling - Easing
        m_BadgesScr -= (m_BadgesScr - m_BadgesAimScr) / 6.0F;
        if (bb_math.g_Abs2(m_BadgesScr - m_BadgesAimScr) < 6.0F) {
            m_BadgesScr = m_BadgesAimScr;
        }

        for (m_b = 0; m_b <= -1; m_b++) {
            // On-Screen Only
            if (m_y > -72 && m_y < bb_.g_jscrh + 72.0F) {
                p_SetSize(2.0F, -3717.0F);

                // Draw Badge Name
                p_Alpha(0.5F);
                if (m_Badge[m_b]) {
                    p_Alpha(1.0F);
                }
                p_Text(0.18F * bb_.g_jscrw, m_y + 16, p_BadgeName(m_b), 0.0F, 0.0F, 0);

                // Unlocked badges get a zoom button
                if (m_Badge[m_b]) {

                    // Show Zoom'd Badge
                    p_SetSize(1.0F, -3717.0F);
                    if (p_Button(80, bb_.g_jscrw * 0.8F, m_y + 32, m_b) != 0) {
                        m_q = m_b;
                    }
                }
            }

            m_y += 72;
        }

        // Zoom In
        if (m_q > -1) {
            p_SetCol(0.0F, 40.0F, 80.0F, 0.7F);
            p_Rect(-1.0F, bb_.g_jscrh * 0.5F - 120.0F, bb_.g_jscrw + 2.0F, 320.0F);
            p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);
            p_SetSize(3.0F, -3717.0F);
            p_DrawImg(80, bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.5F, m_q);
            p_SetSize(1.5F, -3717.0F);
            p_Text(0.15F * bb_.g_jscrw, 120.0F + bb_.g_jscrh * 0.5F, p_BadgeDetail(m_q), 0.0F, 0.0F, 0);
        }

        return 0;
    }

    public final int p_Touch(float t_fx, float t_fy, float t_fw, float t_fh) {
        // Draws the row background in the colour set by the caller, which is why each row sets its
        // colour before calling this.
        p_Rect(t_fx, t_fy, t_fw, t_fh);
        int t_fo = 0;
        for (int t_fn = 0; t_fn <= 9; t_fn++) {
            // The hit area is grown by 6 px above and left and by 12 px past the right and bottom.
            // For a row at x 84 and width 200, touches with x between 78 and 296 count.
            if (m_td[t_fn] != 0 && m_tx[t_fn] > t_fx - 6.0F && m_ty[t_fn] > t_fy - 6.0F && m_tx[t_fn] < t_fx + t_fw + 12.0F && m_ty[t_fn] < t_fy + t_fh + 12.0F) {
                t_fo = 1;

            }

        }

        return t_fo;
    }

    // Options Screen Box

    public final int p_OptionBox() {
        p_ResetDraw();

        // Overscan boundary indicator
        if (bb_.g_isOuya == 1) {
            p_Rect(0.0F, 0.0F, 16.0F, 8.0F);
            p_Rect(0.0F, 0.0F, 8.0F, 16.0F);
            p_Rect(0.0F, bb_.g_jscrh - 8.0F, 16.0F, 8.0F);
            p_Rect(0.0F, bb_.g_jscrh - 16.0F, 8.0F, 16.0F);
            p_Rect(bb_.g_jscrw - 16.0F, 0.0F, 16.0F, 8.0F);
            p_Rect(bb_.g_jscrw - 8.0F, 0.0F, 8.0F, 16.0F);
            p_Rect(bb_.g_jscrw - 16.0F, bb_.g_jscrh - 8.0F, 16.0F, 8.0F);
            p_Rect(bb_.g_jscrw - 8.0F, bb_.g_jscrh - 16.0F, 8.0F, 16.0F);
        }

        // Lockout buttons until menu in
        m_kdis = 1;
        m_mdis = 1;
        // While the panel is still sliding in, every row is kept disarmed.
        if (m_OptionsIn != 30) {
            m_Okdis = 1;
            m_Omdis = 1;
        }

        p_SetCol(150.0F, 75.0F, 0.0F, 0.85F);
        // The panel drops by 24 px for each step short of 30; with m_OptionsIn at 20 its top is at
        // y 240.
        p_Rect(50.0F, (30 - m_OptionsIn) * 24 + 0, bb_.g_jscrw - 100.0F, bb_.g_jscrh);
        p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);

        // Close Box
        m_CogSpin += 0.2F;
        p_SetSize(1.5F, -3717.0F);
        if (m_OptionsSelect == 0) {
            p_SetSize(2.0F, -3717.0F);
        }
        // The close cog slides in from the left at 12 px per step, in time with the panel.
        m_x = 100 - (30 - m_OptionsIn) * 12;
        m_y = 60;
        // Three image frames (8, 9, 10) at one spot turn at -0.66, 0.33 and 1 times the spin, and
        // only the last one is the button.
        p_SetRot(0.0F - m_CogSpin * 0.66F);
        p_DrawImg(95, m_x, m_y, 8.0F);
        p_SetRot(m_CogSpin * 0.33F);
        p_DrawImg(95, m_x, m_y, 9.0F);
        m_s = 10;
        p_SetRot(m_CogSpin);
        m_a = p_Button(95, m_x, m_y, m_s);

        // iCade
        if (p_PlayKeyAll(99, 1) != 0) {
            m_a = 1;
        }
        if (m_a != 0 && m_Omdis == 0 && m_Okdis == 0) {
            m_OptionsOn = 0;
            p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
            p_Save();
        }
        p_ResetDraw();
        p_SetSize(2.0F, -3717.0F);
        p_Text(m_x + 76, m_y, "<[BACK]", 0.0F, 1.0F, 0);

        // Overscan
        if (bb_.g_isOuya == 1) {
            m_y = 92 - (30 - m_OptionsIn) * 12;
            p_ResetDraw();
            p_SetSize(2.0F, -3717.0F);
            p_Text(0.6F * bb_.g_jscrw, m_y, "L1 <      Overscan      > R1", 1.0F, 1.0F, 0);

            // Overscan Slider
            p_SetCol(0.0F, 128.0F, 255.0F, 0.5F);
            p_SetSize(1.0F, -3717.0F);
            p_Rect(0.6F * bb_.g_jscrw - 128.0F, m_y - 5, 256.0F, 9.0F);
            p_SetCol(255.0F, 255.0F, 0.0F, 0.75F);
            // The knob's offset is m_Set[14] × 2.67 - 132, so values 1..96 move it across most of
            // the 256 px track (about -129 to 124).
            p_Rect(0.6F * bb_.g_jscrw - 132.0F + m_Set[14] * 2.67F, m_y - 8, 8.0F, 16.0F);
            if (p_MouseIn_Centered(0.6F * bb_.g_jscrw, m_y - 8, 256.0F, 16.0F) != 0 && m_mdis == 0) {
                m_mdis = 1;
                p_PlaySFX(98, 1.0F, 1.0F, 0.0F);
                if (bb_.g_overscan > 1.0F) {
                    m_Set[14] = 1;
                }
                if (bb_.g_overscan < 32.0F) {
                    m_Set[14] = 96;
                }
            }

            // Keys 14 and 15 step overscan by 16. The result is clamped to 1..96 and copied to the
            // global overscan.
            if (p_PlayKeyAll(14, 1) != 0 && m_Okdis == 0) {
                m_Set[14] = m_Set[14] - 16;
                m_Okdis = 1;
            }
            if (p_PlayKeyAll(15, 1) != 0 && m_Okdis == 0) {
                m_Set[14] = m_Set[14] + 16;
                m_Okdis = 1;
            }
            if (m_Set[14] < 1) {
                m_Set[14] = 1;
            }
            if (m_Set[14] > 96) {
                m_Set[14] = 96;
            }
            bb_.g_overscan = m_Set[14];
        }


        // Sound Menu

        m_o = 1;
        m_x = 100;
        m_y = (30 - m_OptionsIn) * 24 + 130;
        p_SetCol(0.0F, 0.0F, 160.0F, 0.5F);
        if (m_OptionsSelect == m_o) {
            p_SetCol(0.0F, 180.0F, 255.0F, 0.5F);
        }
        m_a = p_Touch(m_x - 16, m_y - 2, bb_.g_jscrw - (m_x - 16) * 2, 24.0F);
        if (m_a == 1) {
            m_OptionsSelect = m_o;
        }

        // Button
        if (m_OptionsSelect == m_o) {
            // Any of keys 10–15 activates the highlighted row, just as a touch does.
            if (p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(14, 1) != 0 || p_PlayKeyAll(15, 1) != 0) {
                m_a = 1;
            }
        }

        // General Option (Switch (On/Off/...))
        p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);
        p_SetSize(2.0F, -3717.0F);
        // Without music, sound is a two-state setting; with music it has four. Values out of range
        // fall back to 0 (Off).
        if (bb_.g_HasMusic == 0 && bb_.g_HasMusicStream == 0) {
            if (m_Set[5] == 0) {
                p_Text(m_x, m_y, "Sound : Off", 0.0F, 0.0F, 0);
            }
            if (m_Set[5] == 1) {
                p_Text(m_x, m_y, "Sound : On", 0.0F, 0.0F, 0);
            }
            if (m_Set[5] < 0 || m_Set[5] > 1) {
                m_Set[5] = 0;
            }
        }
        if (bb_.g_HasMusic == 1 || bb_.g_HasMusicStream == 1) {
            if (m_Set[5] == 0) {
                p_Text(m_x, m_y, "Sound : Off", 0.0F, 0.0F, 0);
            }
            if (m_Set[5] == 1) {
                p_Text(m_x, m_y, "Sound : SFX + Music", 0.0F, 0.0F, 0);
            }
            if (m_Set[5] == 2) {
                p_Text(m_x, m_y, "Sound : SFX", 0.0F, 0.0F, 0);
            }
            if (m_Set[5] == 3) {
                p_Text(m_x, m_y, "Sound : Music", 0.0F, 0.0F, 0);
            }
            if (m_Set[5] < 0 || m_Set[5] > 3) {
                m_Set[5] = 0;
            }
        }

        // Change sound mode
        if (m_a != 0 && m_Okdis == 0 && m_Omdis == 0) {

            // Cycle
            if (bb_.g_HasMusic == 1 || bb_.g_HasMusicStream == 1) {
                // Cycles Off → SFX + Music → SFX → Music → Off. Modes 0 and 2 stop the tune; modes
                // 1 and 3 start it only when m_GameMode is above 9.
                m_Set[5] = (m_Set[5] + 1) % 4;
                if (m_Set[5] == 2 || m_Set[5] == 0) {
                    p_StopTune();
                }
                if (m_Set[5] == 1 || m_Set[5] == 3) {
                    if (m_GameMode > 9) {
                        p_PlayTune("yardstick", 1);
                    }
                }
            }

            if (bb_.g_HasMusic == 0 && bb_.g_HasMusicStream == 0) {

                // Toggle
                m_Set[5] = 1 - m_Set[5];
                if (m_Set[5] < 0 || m_Set[5] > 1) {
                    m_Set[5] = 0;
                }
            }

            m_Okdis = 1;
            m_Omdis = 1;
            p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
        }


        // Other Options
        if (bb_.g_isOuya == 0) {
            m_o = m_o + 1;
            m_x = 100;
            m_y = m_y + 40;
            p_SetCol(0.0F, 0.0F, 160.0F, 0.5F);
            if (m_OptionsSelect == m_o) {
                p_SetCol(0.0F, 180.0F, 255.0F, 0.5F);
            }
            m_a = p_Touch((float) (m_x - 16), (float) (m_y - 2), bb_.g_jscrw - (m_x - 16) * 2, 24.0F);
            if (m_a == 1) {
                m_OptionsSelect = m_o;
            }

            // Button
            if (m_OptionsSelect == m_o) {
                if (p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(14, 1) != 0 || p_PlayKeyAll(15, 1) != 0) {
                    m_a = 1;
                }
            }

            // General Option (Switch (On/Off/...))
            p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);
            p_SetSize(2.0F, -3717.0F);
            // The toggle below needs only the pointer lockout clear, not the key lockout.
            if (bb_.g_iCadeControls == 0) {
                p_Text(m_x, m_y, "iCade : Off", 0.0F, 0.0F, 0);
            }
            if (bb_.g_iCadeControls == 1) {
                p_Text(m_x, m_y, "iCade : On", 0.0F, 0.0F, 0);
            }

            // iCade
            if (m_a != 0 && m_Omdis == 0) {

                // Toggle
                bb_.g_iCadeControls = 1 - bb_.g_iCadeControls;
                // After switching the control mode, all 20 entries of m_but are zeroed.
                p_iCade(bb_.g_iCadeControls);
                m_Okdis = 1;
                m_Omdis = 1;
                p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
                m_n = 0;
                while (m_n <= 19) {
                    m_but[m_n] = 0;
                    m_n += 1;
                }
            }
        }


        // In-Game Items

        if (m_Paused == 0) {
            m_o = m_o + 1;
            m_x = 100;
            m_y = m_y + 50;
            p_SetCol(0.0F, 0.0F, 160.0F, 0.5F);
            if (m_OptionsSelect == m_o) {
                p_SetCol(0.0F, 180.0F, 255.0F, 0.5F);
            }
            m_a = p_Touch((float) (m_x - 16), (float) (m_y - 2), 180.0F, 24.0F);
            if (m_a == 1) {
                m_OptionsSelect = m_o;
            }

            // Button
            if (m_OptionsSelect == m_o) {
                if (p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(14, 1) != 0 || p_PlayKeyAll(15, 1) != 0) {
                    m_a = 1;
                }
            }

            p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);
            p_SetSize(2.0F, -3717.0F);
            p_Text(m_x, m_y, "Credits", 0.0F, 0.0F, 0);
            if (m_a != 0 && m_Okdis == 0 && m_Omdis == 0) {
                // Closes options and opens credits. Both lockouts are left clear, so the credits
                // screen sees no lock.
                m_CreditsOn = 1;
                m_Okdis = 0;
                m_Omdis = 0;
                m_OptionsOn = 0;
            }
        }


        // OUYA - Quit Game
        if (m_Paused == 0 && bb_.g_isOuya == 1) {
            m_o = m_o + 1;
            m_x = (int) (bb_.g_jscrw - 264.0F);
            // Quit sits at the right side of the screen, and it moves down a row only when
            // m_Orientation is 0.
            if (m_Orientation == 0) {
                m_y = m_y + 40;
            }
            p_SetCol(0.0F, 0.0F, 160.0F, 0.5F);
            if (m_OptionsSelect == m_o) {
                p_SetCol(0.0F, 180.0F, 255.0F, 0.5F);
            }
            m_a = p_Touch((float) (m_x - 16), (float) (m_y - 2), 180.0F, 24.0F);
            if (m_a == 1) {
                m_OptionsSelect = m_o;
            }

            // Button
            if (m_OptionsSelect == m_o) {
                if (p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(14, 1) != 0 || p_PlayKeyAll(15, 1) != 0) {
                    m_a = 1;
                }
            }

            p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);
            p_SetSize(2.0F, -3717.0F);
            p_Text(m_x, m_y, "Quit Game", 0.0F, 0.0F, 0);
            if (m_a != 0 && m_Okdis == 0 && m_Omdis == 0) {
                bb_std_lang.error("");
            }
        }

        // Close
        if (m_Okdis == 0 && (p_PlayKeyAll(15, 1) != 0 || p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0) && m_OptionsSelect == 0) {
            m_Okdis = 1;
            m_OptionsOn = 0;
            p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
            p_Save();
        }

        // Menu Selection (iCade (up))
        if (m_Okdis == 0 && (p_PlayKeyAll(0, 1) != 0 || p_PlayKeyAll(3, 1) != 0) && m_OptionsSelect > 0) {
            m_OptionsSelect--;
            m_Okdis = 1;
            p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
        }

        // iCade (down)
        if (m_Okdis == 0 && (p_PlayKeyAll(8, 1) != 0 || p_PlayKeyAll(5, 1) != 0) && m_OptionsSelect < m_o) {
            m_OptionsSelect++;
            m_Okdis = 1;
            p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
        }

        // Re-Arm Buttons
        if (m_mdAll == 0) {
            m_Omdis = 0;
        }
        if (p_PlayKeyAll(0, 1) == 0 && p_PlayKeyAll(3, 1) == 0 && p_PlayKeyAll(5, 1) == 0 && p_PlayKeyAll(8, 1) == 0 && p_PlayKeyAll(10, 1) == 0 && p_PlayKeyAll(11, 1) == 0 && p_PlayKeyAll(12, 1) == 0 && p_PlayKeyAll(13, 1) == 0 && p_PlayKeyAll(14, 1) == 0 && p_PlayKeyAll(15, 1) == 0 && p_PlayKeyAll(16, 1) == 0 && p_PlayKeyAll(17, 1) == 0 && p_PlayKeyAll(99, 1) == 0) {
            m_Okdis = 0;
        }

        // Reset draw state
        p_ResetDraw();

        return 0;
    }

    public final int p_LoadSFX(int t_fs) {
        // Pads the slot to three digits: 7 gives "sfx/007.wav" and 42 gives "sfx/042.wav". Slots
        // from 100 on are used as they are. m_sfx holds slots 0..99.
        if (t_fs < 10) {
            m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/00" + String.valueOf(t_fs) + ".wav");
        }
        if (t_fs > 9 && t_fs < 100) {
            m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/0" + String.valueOf(t_fs) + ".wav");
        }
        if (t_fs > 99) {
            m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/" + String.valueOf(t_fs) + ".wav");
        }
        return 0;
    }

    public final int p_Loader() {

        // Pick the retina scale from the device size
        m_J_Retina = 1;
        m_J_RetinaD = 1.0F;
        // Worked again on every call. A 1024×768 device gives 2 and 0.5; anything over 1230 in
        // either dimension gives 4 and 0.25.
        if (bb_app.g_DeviceWidth() > 630 || bb_app.g_DeviceHeight() > 630) {
            m_J_Retina = 2;
            m_J_RetinaD = 0.5F;
        }
        if (bb_app.g_DeviceWidth() > 1230 || bb_app.g_DeviceHeight() > 1230) {
            m_J_Retina = 4;
            m_J_RetinaD = 0.25F;
        }

        int loaderStep = m_J_Loader;
        // Only one asset is loaded per call, so the loading work is spread over many frames.
        if (loaderStep == 1) {

            // Example Menu Icons
            p_LoadImg(97, "common/icons", 32, 32, 16, 1);

            // Logo/Title Jingle
            p_LoadSFX(96);
        } else if (loaderStep == 2) {

            // Common Button
            p_LoadImg(95, "common/Buttons", 64, 64, 16, 1);
        } else if (loaderStep == 3) {
            p_LoadImg(94, "common/dpad", 32, 32, 16, 1);
        } else if (loaderStep == 4) {
            p_LoadImg(93, "common/AGAWLogo", 256, 256, 1, 1);
            // Sound 96 was loaded at step 1, so it is ready by the time this step plays it.
            if (m_FirstLoad_Jingle == 0) {
                p_PlaySFX(96, 1.0F, 1.0F, 0.0F);
                m_FirstLoad_Jingle = 1;
            }
        } else if (loaderStep == 5) {
            p_LoadImg(91, "common/Testcard_Circle", 256, 256, 1, 1);
        } else if (loaderStep == 6) {

            // Font
            p_LoadFont(90, "fonts/shadow_editundo", 7, 10);
        } else if (loaderStep == 7) {
            p_LoadSFX(1);
        } else if (loaderStep == 8) {
            p_LoadSFX(95);
        } else if (loaderStep == 9) {
            p_LoadSFX(98);
        } else if (loaderStep == 10) {
            p_LoadSFX(99);
        } else if (loaderStep == 11) {

            // Menu
            p_LoadImg(99, "menu", 256, 256, 4, 1);
        } else if (loaderStep == 12) {
            p_LoadImg(98, "logo", 256, 128, 1, 1);
        } else if (loaderStep == 13) {
            p_LoadImg(96, "parts", 8, 8, 256, 1);
        } else if (loaderStep == 14) {

            // Badges
            p_LoadImg(80, "BadgesA", 64, 64, 64, 1);
        } else if (loaderStep == 15) {

            // Game
            p_LoadImg(1, "gfx", 32, 32, 64, 1);
        } else if (loaderStep == 16) {
            p_LoadImg(2, "tube", 8, 256, 32, 1);
        } else if (loaderStep == 17) {

            // SFX
            p_LoadSFX(2);
        } else if (loaderStep == 18) {
            p_LoadSFX(3);
        } else {
            // Any step outside 1..18 ends loading. After step 18 the counter reaches 19, and the
            // next call sets it to 0.
            m_J_Loader = 0;
        }


        // Increment
        if (m_J_Loader > 0) {
            m_J_Loader = m_J_Loader + 1;
        }

        // Wait_Start All
        p_WaitStart(1);
        return 0;
    }

}
