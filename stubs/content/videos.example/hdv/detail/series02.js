{
 "desc": "The story of series 2.",
 "img": "http://videos.example/img/poster_blue.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/series02.m3u8",
 "category": "Series",
 "area": "Asia",
 "year": "2002",
 "fromSiteName": "Tiger"
}
