package com.melretro.app.webservice.model.product;

/** A separator entry between the products of a list's content (ContentWeb). */
public class ListSeparatorWeb {
}
