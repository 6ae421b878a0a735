package com.melretro.app.webservice.model.blacklist;

/** A disabled product of the blacklist (JSON "disabledProducts"). */
public class BlacklistProduct {
}
