{
 "desc": "The story of series 11.",
 "img": "http://videos.example/img/poster_blue.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/series11.m3u8",
 "category": "Series",
 "area": "Asia",
 "year": "2011",
 "fromSiteName": "Tiger"
}
