{
 "desc": "The story of series 13.",
 "img": "http://videos.example/img/poster_green.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/series13.m3u8",
 "category": "Series",
 "area": "Asia",
 "year": "2013",
 "fromSiteName": "Tiger"
}
